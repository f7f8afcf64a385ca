package com.app.bmddigital.Dto.Request;

/**
 * Has no fields or explicit constructor, so an instance holds nothing.
 */
public class getaddreq_dto {
}
