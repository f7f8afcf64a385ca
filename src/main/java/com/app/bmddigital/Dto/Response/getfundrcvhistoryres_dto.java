/*
 * Models a fund-received history: one MOBILEAPPLICATION block with status, balance, message and a
 * list of Record rows. Each row holds transaction number and time, outlet name, mobile number,
 * amount, resulting user balance, an autoCredit flag and a remark, all strings set reflectively.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class getfundrcvhistoryres_dto {
    private getfundrcvhistoryres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getfundrcvhistoryres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class Record {
        private String transactionNumber;
        private String transactionTime;
        private String outletName;
        private String mobileNumber;
        private String transactionAmount;
        /**
         * Stored as sent; nothing here derives it from transactionAmount or from earlier rows.
         */
        private String userBalance;
        /**
         * A flag held as text whose allowed values this class does not check.
         */
        private String autoCredit;
        private String remark;

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getUserBalance() {
            return userBalance;
        }

        public String getAutoCredit() {
            return autoCredit;
        }

        public String getRemark() {
            return remark;
        }
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String currentBalance;
        private String message;
        private List<getfundrcvhistoryres_dto.Record> record;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Returns the stored list itself, not a copy, or null when the key is absent.
         */
        public List<getfundrcvhistoryres_dto.Record> getRecord() {
            return record;
        }
    }
}
