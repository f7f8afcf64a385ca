/*
 * Declares a type with no fields or methods, so instances carry nothing.
 */
package com.app.bmddigital.Dto.Response;

public class get_utype_res_dto {
}
