/*
 * Declares a type with no fields or methods; instances carry no data.
 */
package com.app.bmddigital.Dto.Response;

public class getadduserres_dto {
}
