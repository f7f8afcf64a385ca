/*
 * Holds a UTR submission reply: a response and a message, both strings, under one
 * MOBILEAPPLICATION wrapper.
 */
package com.app.bmddigital.Dto.Response;

public class submit_utr_res_dto {
    private submit_utr_res_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public submit_utr_res_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        // Returns null until a wrapper is set.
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
