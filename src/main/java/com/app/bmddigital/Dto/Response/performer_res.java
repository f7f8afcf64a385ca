/*
 * Holds a performer-list reply: a response and a message plus a list of Record rows, each with an
 * outlet name, a mobile number, a user type and a transaction amount.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class performer_res {
    private performer_res.MOBILEAPPLICATION MOBILEAPPLICATION;

    public performer_res.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        /**
         * Named record although it holds a List; getRecord returns null, not an empty list, when
         * the field was never set.
         */
        private List<performer_res.Record> record;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public List<performer_res.Record> getRecord() {
            return record;
        }
    }

    public static class Record {
        private String outletName;
        private String mobileNumber;
        private String userType;
        /**
         * transactionAmount is text, so ranking rows by amount needs parsing first.
         */
        private String transactionAmount;

        public String getOutletName() {
            return outletName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getUserType() {
            return userType;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }
    }
}
