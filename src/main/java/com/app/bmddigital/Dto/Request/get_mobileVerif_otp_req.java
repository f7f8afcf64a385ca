/*
 * Its class body is empty, so it holds no request fields.
 */
package com.app.bmddigital.Dto.Request;

public class get_mobileVerif_otp_req {
}
