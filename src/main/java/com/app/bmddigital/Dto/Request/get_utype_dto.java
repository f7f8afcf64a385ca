/*
 * Declares no fields, so an instance built with the implicit constructor carries no data.
 */
package com.app.bmddigital.Dto.Request;

public class get_utype_dto {
}
