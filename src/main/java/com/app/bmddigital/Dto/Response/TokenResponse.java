/*
 * Holds response, payment_url, tokenId and message strings in a nested MobileApplication object.
 * payment_url keeps its underscore, so its getter is getPayment_url.
 */
package com.app.bmddigital.Dto.Response;

public class TokenResponse {
    private TokenResponse.MobileApplication mobileApplication;

    public TokenResponse.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        private String payment_url;
        private String tokenId;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getPayment_url() {
            return payment_url;
        }

        /**
         * Returned as text. submit_utr_req_dto also takes a tokenId String as input.
         */
        public String getTokenId() {
            return tokenId;
        }

        public String getMessage() {
            return message;
        }
    }
}
