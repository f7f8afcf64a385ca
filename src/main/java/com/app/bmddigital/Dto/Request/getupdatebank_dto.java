package com.app.bmddigital.Dto.Request;

/**
 * The body is empty, so an instance holds no values.
 */
public class getupdatebank_dto {
}
