/*
 * Declares a request type with no fields, constructors or methods.
 */
package com.app.bmddigital.Dto.Request;

public class AepsNR_BalReq {
}
