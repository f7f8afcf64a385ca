/*
 * Declares a type with no fields or methods; its instances carry no values.
 */
package com.app.bmddigital.Dto.Response;

public class getforgetpassotpres_dto {
}
