/*
 * Wraps a user identifier, a bank identifier and a token in the nested MOBILEAPPLICATION object,
 * set once in the constructor with no setters afterwards.
 */
package com.app.bmddigital.Dto.Request;

public class ifsc_req {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public ifsc_req(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String bankId;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String bankId, String tokenNumber) {
            this.userId = userId;
            this.bankId = bankId;
            this.tokenNumber = tokenNumber;
        }
    }
}
