/*
 * Adds no fields of its own; the constructor only hands the body to bill_payment_req.
 */
package com.app.bmddigital.Dto.Request;

/** The bill payment body, under the type its ApiService call declares. */
public class electricity_billPay_req extends bill_payment_req {
    public electricity_billPay_req(MOBILEAPPLICATION MOBILEAPPLICATION) {
        super(MOBILEAPPLICATION);
    }
}
