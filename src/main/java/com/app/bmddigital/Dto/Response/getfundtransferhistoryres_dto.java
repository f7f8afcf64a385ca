/*
 * Models a fund-transfer history response. The outer object wraps a MOBILEAPPLICATION block with a
 * response code, current balance, message and a list of Record entries, one per transfer. Callers
 * read down the chain: getMOBILEAPPLICATION, then getRecord, then each Record's getters. No
 * constructor assigns these fields and only autoCredit has a setter, so every other getter returns
 * null until the fields are filled from outside.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class getfundtransferhistoryres_dto {
    /**
     * Every read path starts here, and it is null until filled, so callers must check it before
     * chaining into getRecord or the balance.
     */
    private getfundtransferhistoryres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getfundtransferhistoryres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class Record {
        private String transactionNumber;
        private String transactionTime;
        private String outletName;
        private String mobileNumber;
        /**
         * Amounts and balances are plain Strings, so any arithmetic needs parsing by the caller,
         * who must also handle null or non-numeric text.
         */
        private String transactionAmount;
        private String userBalance;
        private String autoCredit;
        private String remark;
        private String transactionId;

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

        public String getTransactionId() {
            return transactionId;
        }

        /**
         * This is the only mutator in the file, so autoCredit is the one value a caller can
         * overwrite after a record is filled.
         */
        public void setAutoCredit(String autoCredit) {
            this.autoCredit = autoCredit;
        }
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String currentBalance;
        private String message;
        private List<getfundtransferhistoryres_dto.Record> record;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public List<getfundtransferhistoryres_dto.Record> getRecord() {
            return record;
        }
    }
}
