/*
 * Wraps userId, mobile and tokenNumber in a nested MOBILEAPPLICATION object: the get_offer_dto
 * fields without operatorId.
 */
package com.app.bmddigital.Dto.Request;

public class get_opreq {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public get_opreq(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String mobile;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String mobile, String tokenNumber) {
            this.userId = userId;
            this.mobile = mobile;
            this.tokenNumber = tokenNumber;
        }
    }
}
