/*
 * Has no fields or methods, so an instance carries no data at all.
 */
package com.app.bmddigital.Dto.Request;

public class OtpRequest {
}
