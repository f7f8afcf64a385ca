/*
 * Wraps a two-field reply, a response status and a message, in one MOBILEAPPLICATION block; both
 * stay null when the source omits them.
 */
package com.app.bmddigital.Dto.Response;

public class delete_benefres_dto {
    private delete_benefres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public delete_benefres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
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
