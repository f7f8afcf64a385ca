/*
 * Carries a user identifier, a transaction identifier and a token inside a nested
 * MOBILEAPPLICATION object, which stays fixed once the two constructors have run because no
 * setters exist.
 */
package com.app.bmddigital.Dto.Request;

public class get_refreshdto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public get_refreshdto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String transactionId;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String transactionId, String tokenNumber) {
            this.userId = userId;
            this.transactionId = transactionId;
            this.tokenNumber = tokenNumber;
        }
    }
}
