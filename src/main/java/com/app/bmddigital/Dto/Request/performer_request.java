/*
 * Packs a user id, mode and token number into a nested MOBILEAPPLICATION object, held as the
 * request's sole field. The constructors fix the values, and there are no getters or setters.
 */
package com.app.bmddigital.Dto.Request;

public class performer_request {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public performer_request(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String mode;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String mode, String tokenNumber) {
            this.userId = userId;
            this.mode = mode;
            this.tokenNumber = tokenNumber;
        }
    }
}
