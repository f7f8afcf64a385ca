/*
 * Declares a type with no fields or methods, so it carries nothing.
 */
package com.app.bmddigital.Dto.Response;

public class getdistrict_res_dto {
}
