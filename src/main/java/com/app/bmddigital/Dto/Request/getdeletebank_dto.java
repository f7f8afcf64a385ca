package com.app.bmddigital.Dto.Request;

/**
 * Declares nothing, so an instance carries no fields.
 */
public class getdeletebank_dto {
}
