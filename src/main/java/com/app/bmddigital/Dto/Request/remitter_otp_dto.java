/*
 * Holds the same three values as remitterDetails_dto (user id, remitter mobile, token number),
 * nested in its own MOBILEAPPLICATION type and fixed by the constructors.
 */
package com.app.bmddigital.Dto.Request;

public class remitter_otp_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public remitter_otp_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String remitterMobile;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String remitterMobile, String tokenNumber) {
            this.userId = userId;
            this.remitterMobile = remitterMobile;
            this.tokenNumber = tokenNumber;
        }
    }
}
