/*
 * Holds only response and message strings inside a nested MobileApplication object. With no
 * setters, both stay null unless populated reflectively.
 */
package com.app.bmddigital.Dto.Response;

public class GetAddressRes {
    private GetAddressRes.MobileApplication mobileApplication;

    public GetAddressRes.MobileApplication getMobileApplication() {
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
