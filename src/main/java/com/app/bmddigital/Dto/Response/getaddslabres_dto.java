/*
 * Declares a type with no fields or methods, carrying no values at all.
 */
package com.app.bmddigital.Dto.Response;

public class getaddslabres_dto {
}
