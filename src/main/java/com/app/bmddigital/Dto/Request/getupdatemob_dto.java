package com.app.bmddigital.Dto.Request;

/**
 * Declares no fields or constructor of its own.
 */
public class getupdatemob_dto {
}
