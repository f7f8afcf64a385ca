/*
 * Holds a pay-for-id reply with response, currentBalance and message strings under a
 * MOBILEAPPLICATION wrapper.
 */
package com.app.bmddigital.Dto.Response;

public class payForIdres_dto {
    private payForIdres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public payForIdres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        /**
         * The balance comes back as text; parse it before using it as a number.
         */
        private String currentBalance;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }
    }
}
