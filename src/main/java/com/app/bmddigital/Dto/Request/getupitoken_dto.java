/*
 * Packs a user identifier, an amount, a title, an intent flag and a token into the nested
 * MOBILEAPPLICATION object.
 */
package com.app.bmddigital.Dto.Request;

public class getupitoken_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getupitoken_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String amount;
        private String title;
        /**
         * A String flag rather than a boolean, so any text, such as "true" or "1", is passed
         * through unchanged.
         */
        private String isIntent;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String amount, String title, String isIntent, String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.title = title;
            this.isIntent = isIntent;
            this.tokenNumber = tokenNumber;
        }
    }
}
