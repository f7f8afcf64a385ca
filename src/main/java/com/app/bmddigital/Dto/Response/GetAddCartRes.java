/*
 * Models a reply of just response and message strings. They sit under a lowercase
 * mobileApplication field, unlike the uppercase MOBILEAPPLICATION used by sibling types.
 */
package com.app.bmddigital.Dto.Response;

public class GetAddCartRes {
    private GetAddCartRes.MobileApplication mobileApplication;

    public GetAddCartRes.MobileApplication getMobileApplication() {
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
