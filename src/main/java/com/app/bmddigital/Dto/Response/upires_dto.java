/*
 * Holds a UPI reply under one MOBILEAPPLICATION wrapper: balance, requested amount, payment
 * status, transaction number, total, charge, date and message, all as text.
 */
package com.app.bmddigital.Dto.Response;

public class upires_dto {
    private upires_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public upires_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String currentBalance;
        /**
         * requestAmount, transactionCharge and totalAmount are separate strings; this class
         * derives none of them from the others, so each is kept as received.
         */
        private String requestAmount;
        private String paymentStatus;
        private String transactionNumber;
        private String totalAmount;
        private String transactionCharge;
        /**
         * date is an unparsed String, so any date arithmetic needs parsing first.
         */
        private String date;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getRequestAmount() {
            return requestAmount;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTransactionCharge() {
            return transactionCharge;
        }

        public String getDate() {
            return date;
        }

        public String getMessage() {
            return message;
        }
    }
}
