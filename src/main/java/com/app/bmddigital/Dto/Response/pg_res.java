/*
 * Holds a payment-gateway reply under a mobileApplication wrapper: response, key, totalAmount,
 * orderId, outlet name and message.
 */
package com.app.bmddigital.Dto.Response;

public class pg_res {
    private pg_res.MobileApplication mobileApplication;

    public pg_res.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        private String key;
        /**
         * totalAmount and orderId are boxed Integers that stay null when unset; unboxing a null
         * into an int throws NullPointerException, so check for null first.
         */
        private Integer totalAmount;
        private Integer orderId;
        private String outletName;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getKey() {
            return key;
        }

        public Integer getTotalAmount() {
            return totalAmount;
        }

        public Integer getOrderId() {
            return orderId;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getMessage() {
            return message;
        }
    }
}
