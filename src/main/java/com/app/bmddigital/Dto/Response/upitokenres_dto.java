/*
 * Holds a UPI token reply: amount, charge, total, order id, UPI id and message, all strings under
 * a MOBILEAPPLICATION wrapper.
 */
package com.app.bmddigital.Dto.Response;

public class upitokenres_dto {
    private upitokenres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public upitokenres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        /**
         * The three amounts are independent text fields; nothing here checks that the total equals
         * the amount plus the charge.
         */
        private String transactionAmount;
        private String transactionCharge;
        private String totalAmount;
        private String message;
        /**
         * orderId is a String here, while pg_res holds its orderId as an Integer.
         */
        private String orderId;
        private String upiId;

        public String getResponse() {
            return response;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTransactionCharge() {
            return transactionCharge;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getMessage() {
            return message;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getUpiId() {
            return upiId;
        }
    }
}
