package com.app.bmddigital.Dto.Request;

/**
 * Has no members, so only an empty instance exists.
 */
public class getupdatepass_dto {
}
