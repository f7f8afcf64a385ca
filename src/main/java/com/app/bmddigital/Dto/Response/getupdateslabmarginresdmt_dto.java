/*
 * Models the dmt slab-margin update result with the same three Strings as the other slab-margin
 * updates: response code, current balance and message, reached through getMOBILEAPPLICATION.
 */
package com.app.bmddigital.Dto.Response;

public class getupdateslabmarginresdmt_dto {
    private getupdateslabmarginresdmt_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getupdateslabmarginresdmt_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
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
