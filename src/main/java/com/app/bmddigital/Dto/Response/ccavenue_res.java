/*
 * Holds a payment-setup reply inside one mobileApplication block: a status, a message, an order id
 * and the enc_val, access_code, redirect_url and cancel_url strings a caller passes on. Values
 * come only from reflective filling.
 */
package com.app.bmddigital.Dto.Response;

public class ccavenue_res {
    /**
     * Lower camel case here, unlike the MOBILEAPPLICATION fields of sibling replies, so name-based
     * mapping reads a different key.
     */
    private ccavenue_res.MobileApplication mobileApplication;

    public ccavenue_res.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        private String enc_val;
        private String redirect_url;
        private String cancel_url;
        private String orderId;
        private String access_code;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getEnc_val() {
            return enc_val;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public String getCancel_url() {
            return cancel_url;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getAccess_code() {
            return access_code;
        }

        public String getMessage() {
            return message;
        }
    }
}
