package com.app.bmddigital.Dto.Request;

/**
 * Declares no fields, so an instance carries nothing.
 */
public class getpaymentreq_dto {
}
