/*
 * Models a reply of only response and message strings under an uppercase MOBILEAPPLICATION field.
 * Both are readable through getters and null until filled reflectively.
 */
package com.app.bmddigital.Dto.Response;

public class add_benefres_dto {
    private add_benefres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public add_benefres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }
    }
}
