/*
 * Holds a remitter registration reply with only a response and a message under a MOBILEAPPLICATION
 * wrapper.
 */
package com.app.bmddigital.Dto.Response;

public class remitter_regres_dto {
    private remitter_regres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    /**
     * May return null; check it before reading the response.
     */
    public remitter_regres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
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
