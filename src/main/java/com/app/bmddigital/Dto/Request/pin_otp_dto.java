/*
 * An empty class with no members, so any instance holds no data.
 */
package com.app.bmddigital.Dto.Request;

public class pin_otp_dto {
}
