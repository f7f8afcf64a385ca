/*
 * Gathers a user id, remitter mobile, name, otp and token number into a nested MOBILEAPPLICATION
 * object. It adds name and otp to the remitter_otp_dto fields, and one String-only constructor
 * sets all five by position.
 */
package com.app.bmddigital.Dto.Request;

public class remittter_reg_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public remittter_reg_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String remitterMobile;
        private String name;
        private String otp;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String remitterMobile, String name, String otp, String tokenNumber) {
            this.userId = userId;
            this.remitterMobile = remitterMobile;
            this.name = name;
            this.otp = otp;
            this.tokenNumber = tokenNumber;
        }
    }
}
