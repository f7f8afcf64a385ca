/*
 * Models a transaction listing reply: response and message strings plus a list of Record entries.
 * Each entry has thirteen String fields: operator, transaction number, status, amount, customer
 * mobile, Aadhaar number, date, operator type, account number, rrn, balance, bank name and
 * transaction id. Only reflection can set these fields, so absent values read as null.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class aeps_transaction_res {
    private aeps_transaction_res.MOBILEAPPLICATION MOBILEAPPLICATION;

    public aeps_transaction_res.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        private List<aeps_transaction_res.Record> record;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Returns the internal list, not a copy. It is null if never filled, so iterate only after
         * a null check.
         */
        public List<aeps_transaction_res.Record> getRecord() {
            return record;
        }
    }

    public static class Record {
        private String operatorName;
        /**
         * transactionNumber and transactionId are separate fields with separate getters, and
         * nothing in this class relates them.
         */
        private String transactionNumber;
        private String transactionStatus;
        /**
         * Amounts and balances are Strings, so "1500" and "1500.00" are distinct values here.
         * Parse them before comparing or summing.
         */
        private String transactionAmount;
        private String endCustMobile;
        private String aadhaarNumber;
        private String addDate;
        private String operatorType;
        private String accountNumber;
        private String rrn;
        private String accountBalance;
        private String bankName;
        private String transactionId;

        public String getOperatorName() {
            return operatorName;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getTransactionStatus() {
            return transactionStatus;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getEndCustMobile() {
            return endCustMobile;
        }

        public String getAadhaarNumber() {
            return aadhaarNumber;
        }

        public String getAddDate() {
            return addDate;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getRrn() {
            return rrn;
        }

        public String getAccountBalance() {
            return accountBalance;
        }

        public String getBankName() {
            return bankName;
        }

        public String getTransactionId() {
            return transactionId;
        }
    }
}
