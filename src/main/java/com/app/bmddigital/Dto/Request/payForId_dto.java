/*
 * Holds a user identifier, an isPaid flag and a token under MOBILEAPPLICATION; isPaid is a String,
 * so its text is sent as given.
 */
package com.app.bmddigital.Dto.Request;

public class payForId_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public payForId_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String isPaid;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String isPaid, String tokenNumber) {
            this.userId = userId;
            this.isPaid = isPaid;
            this.tokenNumber = tokenNumber;
        }
    }
}
