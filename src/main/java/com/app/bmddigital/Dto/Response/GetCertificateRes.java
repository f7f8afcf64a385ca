/*
 * Holds response, certificate URL and message strings in a nested MobileApplication object exposed
 * only through getters, so unfilled fields read as null.
 */
package com.app.bmddigital.Dto.Response;

public class GetCertificateRes {
    private GetCertificateRes.MobileApplication mobileApplication;

    public GetCertificateRes.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        private String certUrl;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getCertUrl() {
            return certUrl;
        }

        public String getMessage() {
            return message;
        }
    }
}
