package com.app.bmddigital.Dto.Request;

/**
 * Declares no fields, so only an empty instance can be built.
 */
public class panActivation_req {
}
