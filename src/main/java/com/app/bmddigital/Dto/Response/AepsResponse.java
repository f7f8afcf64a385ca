/*
 * Models a reply holding response, message and balance strings plus a list of DataList entries,
 * each with type, amount, date and narration. Both nested classes have only private fields and
 * getters, so values arrive only through reflection and unfilled fields stay null.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class AepsResponse {
    private AepsResponse.MOBILEAPPLICATION MOBILEAPPLICATION;

    public AepsResponse.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        private String balanceAmount;
        private List<AepsResponse.DataList> dataList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getBalanceAmount() {
            return balanceAmount;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's changes show up in this
         * object. It is null when no list was filled.
         */
        public List<AepsResponse.DataList> getDataList() {
            return dataList;
        }
    }

    public static class DataList {
        private String txnType;
        private String amount;
        private String date;
        private String narration;

        public String getTxnType() {
            return txnType;
        }

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public String getNarration() {
            return narration;
        }
    }
}
