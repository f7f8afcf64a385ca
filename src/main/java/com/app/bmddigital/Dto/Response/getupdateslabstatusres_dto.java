/*
 * Holds a reply whose payload sits under one MOBILEAPPLICATION wrapper with a response code, a
 * balance, an active flag and a message, all kept as text.
 */
package com.app.bmddigital.Dto.Response;

public class getupdateslabstatusres_dto {
    private getupdateslabstatusres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getupdateslabstatusres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        /**
         * Kept as a String, so a caller must parse it before any arithmetic or comparison.
         */
        private String currentBalance;
        private String isActive;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getIsActive() {
            return isActive;
        }

        public String getMessage() {
            return message;
        }
    }
}
