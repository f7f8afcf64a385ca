/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.app.bmddigital.Dto.Request;

public class status_req {
}
