/*
 * Models a limit-update result with only a response code and message, nested under a field named
 * mobileApplication rather than the MOBILEAPPLICATION used by most sibling responses.
 */
package com.app.bmddigital.Dto.Response;

public class getupdateLimitres_dto {
    private getupdateLimitres_dto.MobileApplication mobileApplication;

    public getupdateLimitres_dto.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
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
