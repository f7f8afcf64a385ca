/*
 * A type with an empty body: it stores and sends no fields.
 */
package com.app.bmddigital.Dto.Request;

public class cash_withdraw_req {
}
