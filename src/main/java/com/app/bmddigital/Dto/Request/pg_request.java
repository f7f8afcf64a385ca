/*
 * Builds a request whose only field is a nested MOBILEAPPLICATION record of user id, amount,
 * gateway and token number. Nothing can change after construction, since no setters exist. Amount
 * stays text, so "100.50" is stored exactly as passed.
 */
package com.app.bmddigital.Dto.Request;

public class pg_request {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public pg_request(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String amount;
        private String gateway;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String amount, String gateway, String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.gateway = gateway;
            this.tokenNumber = tokenNumber;
        }
    }
}
