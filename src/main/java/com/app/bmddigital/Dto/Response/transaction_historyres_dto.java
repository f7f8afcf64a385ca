/*
 * Holds a transaction-history reply: a response, a message, the current balance and a list of
 * Record rows, one per transaction.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class transaction_historyres_dto {
    private transaction_historyres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public transaction_historyres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String currentBalance;
        /**
         * Named record although it is a List; it is null, not empty, when never set, so guard it
         * before iterating.
         */
        private List<transaction_historyres_dto.Record> record;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public List<transaction_historyres_dto.Record> getRecord() {
            return record;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Each row keeps every value as a String, including amount and time, so sorting or summing
     * requires parsing; string order also differs from numeric order, for example "100" sorts
     * before "9".
     */
    public static class Record {
        private String transactionNumber;
        private String transactionTime;
        private String operatorName;
        private String accountNumber;
        private String transactionAmount;
        private String status;
        private String operatorIcon;
        /**
         * transactionNumber, transactionId and liveId are three distinct fields; nothing here ties
         * one to another.
         */
        private String transactionId;
        private String operatorType;
        private String liveId;
        /**
         * serviceId and operatorType are text as well, so compare them with equals.
         */
        private String serviceId;

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getStatus() {
            return status;
        }

        public String getOperatorIcon() {
            return operatorIcon;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getServiceId() {
            return serviceId;
        }
    }
}
