/*
 * Holds a user-status reply: one MOBILEAPPLICATION wrapper with a response, a balance, a message
 * and an active flag, every value as text.
 */
package com.app.bmddigital.Dto.Response;

public class getupdateuserstatusres_dto {
    private getupdateuserstatusres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getupdateuserstatusres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String currentBalance;
        private String message;
        /**
         * isActive is a String, not a boolean, so any test of it has to compare text.
         */
        private String isActive;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public String getIsActive() {
            return isActive;
        }
    }
}
