/*
 * Declares an empty OTP reply type with no fields or methods.
 */
package com.app.bmddigital.Dto.Response;

public class validate_aadharotp_res {
}
