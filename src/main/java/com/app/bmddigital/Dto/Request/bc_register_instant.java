/*
 * Declares a type with an empty body and no stored values.
 */
package com.app.bmddigital.Dto.Request;

public class bc_register_instant {
}
