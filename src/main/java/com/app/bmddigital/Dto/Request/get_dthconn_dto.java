/*
 * Subclasses bill_payment_req, so its body has the same eleven fields, including referenceId and
 * pin.
 */
package com.app.bmddigital.Dto.Request;

/** The bill payment body, under the type its ApiService call declares. */
public class get_dthconn_dto extends bill_payment_req {
    public get_dthconn_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        super(MOBILEAPPLICATION);
    }
}
