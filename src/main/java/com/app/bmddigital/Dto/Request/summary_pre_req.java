/*
 * Declares a class with no members, so instances are empty.
 */
package com.app.bmddigital.Dto.Request;

public class summary_pre_req {
}
