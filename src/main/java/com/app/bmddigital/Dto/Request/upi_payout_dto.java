/*
 * Declares a class with no fields or methods, so instances hold nothing.
 */
package com.app.bmddigital.Dto.Request;

public class upi_payout_dto {
}
