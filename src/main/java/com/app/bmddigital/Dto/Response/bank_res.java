/*
 * Models a reply with response and message strings plus a list of Bank entries, each holding a
 * name and id. The shape matches BankListRes, but the element type is Bank rather than Record, so
 * the two lists cannot be exchanged.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class bank_res {
    private bank_res.MOBILEAPPLICATION MOBILEAPPLICATION;

    public bank_res.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        private List<Bank> bankList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public List<Bank> getBankList() {
            return bankList;
        }
    }

    public static class Bank {
        private String bankName;
        private String bankId;

        public String getBankName() {
            return bankName;
        }

        public String getBankId() {
            return bankId;
        }
    }
}
