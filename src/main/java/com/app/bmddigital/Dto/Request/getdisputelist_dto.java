package com.app.bmddigital.Dto.Request;

/**
 * Has no fields, so only an empty instance can be created.
 */
public class getdisputelist_dto {
}
