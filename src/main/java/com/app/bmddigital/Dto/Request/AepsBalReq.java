/*
 * Wraps seven String fields, from userId to pidData, in one nested MOBILEAPPLICATION object that
 * forms the request body.
 */
package com.app.bmddigital.Dto.Request;

public class AepsBalReq {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public AepsBalReq(MOBILEAPPLICATION MOBILEAPPLICATION) {
        // this. is needed because the parameter shares the field's name; Java resolves the type
        // name and the variable name separately.
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String tokenNumber;
        private String aadhaarNumber;
        private String mobileNumber;
        private String bankId;
        private String amount;
        private String pidData;

        /**
         * Takes tokenNumber second, not last as most requests here do. All seven arguments are
         * Strings, so a swapped pair still compiles.
         */
        public MOBILEAPPLICATION(String userId, String tokenNumber, String aadhaarNumber, String mobileNumber,
                                 String bankId, String amount, String pidData) {
            this.userId = userId;
            this.tokenNumber = tokenNumber;
            this.aadhaarNumber = aadhaarNumber;
            this.mobileNumber = mobileNumber;
            this.bankId = bankId;
            this.amount = amount;
            this.pidData = pidData;
        }
    }
}
