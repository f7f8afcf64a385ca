/*
 * Declares a type with no fields or methods, so it holds no data.
 */
package com.app.bmddigital.Dto.Response;

public class get_otp_verify_res {
}
