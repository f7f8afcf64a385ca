/*
 * Models a recharge report. getMOBILEAPPLICATION gives a response code, a message and a list of
 * Record rows, one per recharge. Each row holds transaction number and id, time, operator name and
 * icon, account number, amount, status and liveId. Like the ledger report, it has no current
 * balance at the top level.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class getrechargereportres_dto {
    private getrechargereportres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getrechargereportres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        private List<getrechargereportres_dto.Record> record;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public List<getrechargereportres_dto.Record> getRecord() {
            return record;
        }
    }

    public static class Record {
        private String transactionNumber;
        private String transactionTime;
        private String operatorName;
        private String accountNumber;
        /**
         * transactionAmount is text and needs parsing before any total can be computed.
         */
        private String transactionAmount;
        private String status;
        /**
         * operatorIcon is stored as received and has the same field name as in the operator-list
         * response.
         */
        private String operatorIcon;
        /**
         * Each row has three identifiers, transactionNumber, transactionId and liveId, kept as
         * separate text; none is derived from another here.
         */
        private String transactionId;
        private String liveId;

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

        public String getLiveId() {
            return liveId;
        }
    }
}
