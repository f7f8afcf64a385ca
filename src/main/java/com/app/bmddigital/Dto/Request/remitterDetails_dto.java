/*
 * Carries a user id, remitter mobile and token number inside a nested MOBILEAPPLICATION object.
 * The fields match remitter_otp_dto exactly, but the types are not interchangeable.
 */
package com.app.bmddigital.Dto.Request;

public class remitterDetails_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public remitterDetails_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
