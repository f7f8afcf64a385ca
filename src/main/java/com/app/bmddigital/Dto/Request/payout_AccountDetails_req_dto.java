/*
 * Declares a class with no members, so instances carry no data.
 */
package com.app.bmddigital.Dto.Request;

public class payout_AccountDetails_req_dto {
}
