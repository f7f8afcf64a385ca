/*
 * Declares a type with no fields or methods, so instances hold nothing.
 */
package com.app.bmddigital.Dto.Response;

public class getStates_res_dto {
}
