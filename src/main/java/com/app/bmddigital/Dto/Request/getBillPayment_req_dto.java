/*
 * Wraps userId, serviceType and tokenNumber in a nested MOBILEAPPLICATION object. serviceType is
 * stored as any String, so the caller alone decides its value.
 */
package com.app.bmddigital.Dto.Request;

public class getBillPayment_req_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getBillPayment_req_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String serviceType;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String serviceType, String tokenNumber) {
            this.userId = userId;
            this.serviceType = serviceType;
            this.tokenNumber = tokenNumber;
        }
    }
}
