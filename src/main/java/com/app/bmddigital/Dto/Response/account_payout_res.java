/*
 * Declares a class with no members, so its instances carry no data.
 */
package com.app.bmddigital.Dto.Response;

public class account_payout_res {
}
