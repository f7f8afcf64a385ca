package com.app.bmddigital.Dto.Request;

/**
 * Empty class with only the implicit no-argument constructor.
 */
public class getforgetpassotp_dto {
}
