/*
 * Models a subscriber lookup reply: one MOBILEAPPLICATION block with status, message, balance,
 * customer name, monthly recharge, next recharge date and an isTransferPin flag. Values come only
 * from reflective filling by field name.
 */
package com.app.bmddigital.Dto.Response;

public class dthinfo_res {
    private dthinfo_res.MOBILEAPPLICATION MOBILEAPPLICATION;

    public dthinfo_res.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        /**
         * Held as text like every field here; a caller comparing or adding balances must parse it,
         * and a null or non-numeric value fails that step.
         */
        private String currentBalance;
        private String customerName;
        private String monthlyRecharge;
        private String nextRechargeDate;
        private String isTransferPin;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMonthlyRecharge() {
            return monthlyRecharge;
        }

        public String getNextRechargeDate() {
            return nextRechargeDate;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }
    }

}
