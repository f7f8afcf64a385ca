/*
 * Declares an empty payout reply type that holds no data.
 */
package com.app.bmddigital.Dto.Response;

public class upi_payout_res {
}
