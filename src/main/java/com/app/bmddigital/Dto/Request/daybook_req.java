/*
 * No fields, constructors or methods are declared in this class.
 */
package com.app.bmddigital.Dto.Request;

public class daybook_req {
}
