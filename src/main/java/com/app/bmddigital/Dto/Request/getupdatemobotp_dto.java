package com.app.bmddigital.Dto.Request;

/**
 * Carries no data, having an empty body.
 */
public class getupdatemobotp_dto {
}
