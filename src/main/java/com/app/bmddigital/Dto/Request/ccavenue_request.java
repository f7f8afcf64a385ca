/*
 * Nests userId, am and tokenNumber under MOBILEAPPLICATION. The constructor stores each String as
 * passed, with no check or conversion.
 */
package com.app.bmddigital.Dto.Request;

public class ccavenue_request {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public ccavenue_request(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String am;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String am, String tokenNumber) {
            this.userId = userId;
            this.am = am;
            this.tokenNumber = tokenNumber;
        }
    }
}
