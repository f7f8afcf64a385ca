/*
 * Declares no members at all, so its instances have no fields.
 */
package com.app.bmddigital.Dto.Request;

public class getStates_req_dto {
}
