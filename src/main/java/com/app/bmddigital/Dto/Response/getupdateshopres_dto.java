/*
 * Models a shop-update result of response code, balance and message, nested under the field
 * mobileApplication of type MobileApplication rather than the upper-case spelling most siblings
 * use.
 */
package com.app.bmddigital.Dto.Response;

public class getupdateshopres_dto {
    private getupdateshopres_dto.MobileApplication mobileApplication;

    public getupdateshopres_dto.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        private String currentBalance;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }
    }
}
