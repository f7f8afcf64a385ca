/*
 * Holds a remitter OTP reply that carries only a response and a message, under a MOBILEAPPLICATION
 * wrapper.
 */
package com.app.bmddigital.Dto.Response;

public class remitterOtpres_dto {
    private remitterOtpres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public remitterOtpres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        /**
         * There is no balance field here, unlike several sibling replies.
         */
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
