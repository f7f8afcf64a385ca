/*
 * Declares a type with no fields or methods; its instances hold no data.
 */
package com.app.bmddigital.Dto.Response;

public class getaddreqres_dto {
}
