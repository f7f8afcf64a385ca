/*
 * Models a ledger report. getMOBILEAPPLICATION leads to a response code, a message and a list of
 * Record rows, each giving outlet, time, type, amount, number, user balance, status and remark as
 * text. Unlike the transfer responses, this block carries no current balance of its own; the
 * balance appears only per row, in userBalance.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class getledgerrepres_dto {
    private getledgerrepres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getledgerrepres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        /**
         * The getter returns this list itself, not a copy, so changes a caller makes show up in
         * this object; it is null if never filled.
         */
        private List<getledgerrepres_dto.Record> record;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public List<getledgerrepres_dto.Record> getRecord() {
            return record;
        }
    }

    public static class Record {
        private String outletName;
        private String transactionTime;
        private String transactionType;
        private String transactionAmount;
        private String transactionNumber;
        private String userBalance;
        private String status;
        private String remark;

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

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getUserBalance() {
            return userBalance;
        }

        public String getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }
    }
}
