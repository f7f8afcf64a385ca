/*
 * Wraps a response status and a message in one MOBILEAPPLICATION block; both are strings set
 * reflectively and null when the source omits them.
 */
package com.app.bmddigital.Dto.Response;

public class get_refresh_res {
    private get_refresh_res.MOBILEAPPLICATION MOBILEAPPLICATION;

    public get_refresh_res.MOBILEAPPLICATION getMOBILEAPPLICATION() {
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
