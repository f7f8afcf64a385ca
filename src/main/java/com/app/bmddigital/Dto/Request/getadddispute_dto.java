/*
 * Bundles a user identifier, a transaction identifier, a free-text message and a token, all nested
 * under the outer MOBILEAPPLICATION field.
 */
package com.app.bmddigital.Dto.Request;

public class getadddispute_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getadddispute_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String transactionId;
        /**
         * Stored unchanged; no length limit or null check is applied here.
         */
        private String message;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String transactionId, String message, String tokenNumber) {
            this.userId = userId;
            this.transactionId = transactionId;
            this.message = message;
            this.tokenNumber = tokenNumber;
        }
    }
}
