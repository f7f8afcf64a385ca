/*
 * Models the result of a mobile recharge. It is a MOBILEAPPLICATION block holding a response code,
 * current balance, transaction amount, recharge status, transaction number, account number,
 * message and crDrAmountt, all as Strings read through getMOBILEAPPLICATION.
 */
package com.app.bmddigital.Dto.Response;

public class getmobilerechargeres_dto {
    private getmobilerechargeres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getmobilerechargeres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String currentBalance;
        private String transactionAmount;
        private String rechargeStatus;
        private String transactionNumber;
        private String accountNumber;
        private String message;
        /**
         * The field is named crDrAmountt and its getter getCrDrAmountt repeats that spelling, so
         * any lookup by name must use it exactly.
         */
        private String crDrAmountt;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getRechargeStatus() {
            return rechargeStatus;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getMessage() {
            return message;
        }

        public String getCrDrAmountt() {
            return crDrAmountt;
        }
    }
}
