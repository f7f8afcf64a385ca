package com.app.bmddigital.Dto.Request;

/**
 * Empty body, so instances of this type carry no data at all.
 */
public class getadduser_dto {
}
