/*
 * Contains no members, so only the default constructor can create it.
 */
package com.app.bmddigital.Dto.Request;

public class bc_otp_dto {
}
