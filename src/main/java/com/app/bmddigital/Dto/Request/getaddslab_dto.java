package com.app.bmddigital.Dto.Request;

/**
 * Declares no members; only the implicit no-argument constructor exists.
 */
public class getaddslab_dto {
}
