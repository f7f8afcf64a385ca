package com.app.bmddigital.Dto.Request;

/**
 * Declares no members, so instances carry nothing.
 */
public class getuploadkyc_dto {
}
