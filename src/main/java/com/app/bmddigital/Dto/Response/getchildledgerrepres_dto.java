/*
 * Models a ledger report for dependent accounts: one MOBILEAPPLICATION block with status, balance,
 * message and a list of Record rows, each holding outlet, time, type, amount, liveId, running user
 * balance and status. All values are strings filled reflectively by field name.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class getchildledgerrepres_dto {
    private getchildledgerrepres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getchildledgerrepres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String currentBalance;
        private List<getchildledgerrepres_dto.Record> record;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        /**
         * Returns the stored list itself, null when the key is absent, so check before iterating.
         */
        public List<getchildledgerrepres_dto.Record> getRecord() {
            return record;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class Record {
        private String outletName;
        /**
         * Time, amount and balance are text in the source's format; ordering rows by time or
         * totalling amounts needs parsing first.
         */
        private String transactionTime;
        private String transactionType;
        private String transactionAmount;
        private String liveId;
        private String userBalance;
        private String status;

        public String getOutletName() {
            return outletName;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getUserBalance() {
            return userBalance;
        }

        public String getStatus() {
            return status;
        }
    }
}
