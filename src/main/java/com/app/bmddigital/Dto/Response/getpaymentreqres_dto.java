/*
 * Declares an empty response type, so its instances carry no fields or data.
 */
package com.app.bmddigital.Dto.Response;

public class getpaymentreqres_dto {
}
