/*
 * Declares a response type with no members, so instances carry no data.
 */
package com.app.bmddigital.Dto.Response;

public class getupdatemobotpres_dto {
}
