/*
 * Holds an IFSC lookup reply: a response code, a message and the ifsc value, all under one
 * MOBILEAPPLICATION wrapper.
 */
package com.app.bmddigital.Dto.Response;

public class ifsc_res {
    private ifsc_res.MOBILEAPPLICATION MOBILEAPPLICATION;

    /**
     * Returns null when the wrapper was never filled, so callers must check it before reading
     * through it.
     */
    public ifsc_res.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        private String ifsc;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getIfsc() {
            return ifsc;
        }
    }
}
