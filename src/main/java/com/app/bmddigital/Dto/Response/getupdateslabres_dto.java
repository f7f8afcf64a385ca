/*
 * Models a slab update result holding a response code, current balance and message under
 * MOBILEAPPLICATION; since no code here assigns them, every getter returns null until the fields
 * are filled.
 */
package com.app.bmddigital.Dto.Response;

public class getupdateslabres_dto {
    private getupdateslabres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getupdateslabres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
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
