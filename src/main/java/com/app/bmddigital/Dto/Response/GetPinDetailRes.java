/*
 * Holds response, message, city and state strings inside a nested MobileApplication object. All
 * are read-only through getters, so any field left unfilled stays null.
 */
package com.app.bmddigital.Dto.Response;

public class GetPinDetailRes {
    private GetPinDetailRes.MobileApplication mobileApplication;

    public GetPinDetailRes.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        private String message;
        private String city;
        private String state;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }
    }
}
