/*
 * Models a transaction report for dependent accounts: one MOBILEAPPLICATION block with status,
 * balance, message and a list of Record rows. Each row carries operator icon and name, transaction
 * number, id and time, account number, amount, status and liveId, all strings set by reflective
 * filling.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class getchildrecrepres_dto {
    private getchildrecrepres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getchildrecrepres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String currentBalance;
        private List<getchildrecrepres_dto.Record> record;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        /**
         * Returns the stored list itself or null; iterate only after a null check.
         */
        public List<getchildrecrepres_dto.Record> getRecord() {
            return record;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class Record {
        private String operatorIcon;
        /**
         * transactionNumber and transactionId are separate fields filled independently; nothing
         * here links or checks them.
         */
        private String transactionNumber;
        private String transactionTime;
        private String operatorName;
        private String accountNumber;
        /**
         * The amount is text; totalling a report means parsing each row, and a null or malformed
         * value stops that.
         */
        private String transactionAmount;
        private String status;
        private String transactionId;
        private String liveId;

        public String getOperatorIcon() {
            return operatorIcon;
        }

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

        public String getTransactionId() {
            return transactionId;
        }

        public String getLiveId() {
            return liveId;
        }
    }
}
