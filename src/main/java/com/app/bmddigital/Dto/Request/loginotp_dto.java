package com.app.bmddigital.Dto.Request;

/**
 * Empty body, so an instance of this type holds no data.
 */
public class loginotp_dto {
}
