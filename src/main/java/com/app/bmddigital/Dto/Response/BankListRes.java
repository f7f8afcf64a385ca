/*
 * Models a reply carrying response and message strings and a list of Record entries, each a bank
 * id and name. Fields are read-only through getters and stay null until filled by reflection.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class BankListRes {
    private BankListRes.MOBILEAPPLICATION MOBILEAPPLICATION;

    public BankListRes.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        private List<BankListRes.Record> bankList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Hands back the internal list reference, so copy it before sorting or filtering if this
         * object is reused.
         */
        public List<BankListRes.Record> getBankList() {
            return bankList;
        }
    }

    public static class Record {
        private String bankId;
        private String bankName;

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
