/*
 * Holds response, url and message strings in a nested MobileApplication object exposed only
 * through getters, so an unfilled url reads as null.
 */
package com.app.bmddigital.Dto.Response;

public class affiliate_res_dto {
    private affiliate_res_dto.MobileApplication mobileApplication;

    public affiliate_res_dto.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        private String url;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getUrl() {
            return url;
        }

        public String getMessage() {
            return message;
        }
    }
}
