/*
 * Models a reply of response, message and current balance strings. The balance stays text, so a
 * value like "1200.50" must be parsed before any arithmetic.
 */
package com.app.bmddigital.Dto.Response;

public class GetOrderRes {
    private GetOrderRes.MobileApplication mobileApplication;

    public GetOrderRes.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        private String message;
        private String currentBalance;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }
    }
}
