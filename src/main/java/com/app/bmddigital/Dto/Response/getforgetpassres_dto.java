/*
 * Declares a type with no fields or methods, holding no data at all.
 */
package com.app.bmddigital.Dto.Response;

public class getforgetpassres_dto {
}
