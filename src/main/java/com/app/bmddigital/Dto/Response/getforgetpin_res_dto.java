/*
 * Declares a type with no fields or methods, so instances hold no data.
 */
package com.app.bmddigital.Dto.Response;

public class getforgetpin_res_dto {
}
