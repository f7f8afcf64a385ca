/*
 * Declares an empty reply type with no fields, getters or behaviour.
 */
package com.app.bmddigital.Dto.Response;

public class panres_dto {
}
