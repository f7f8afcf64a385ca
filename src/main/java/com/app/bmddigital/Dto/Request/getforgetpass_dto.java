package com.app.bmddigital.Dto.Request;

/**
 * Carries no data, since the class declares no fields.
 */
public class getforgetpass_dto {
}
