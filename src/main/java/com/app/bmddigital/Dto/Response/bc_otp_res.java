/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.app.bmddigital.Dto.Response;

public class bc_otp_res {
}
