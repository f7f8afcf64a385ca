/*
 * Has no body fields and no constructor beyond Java's default one.
 */
package com.app.bmddigital.Dto.Request;

public class aepsbc_req_dto {
}
