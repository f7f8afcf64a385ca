/*
 * Carries eight String inputs: user id, selected operator and state ids, mobile, amount, reference
 * id, pin and token number. All of them sit inside a nested MOBILEAPPLICATION object that the
 * outer constructor stores.
 */
package com.app.bmddigital.Dto.Request;

public class postpaid_billPay_req {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public postpaid_billPay_req(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String selectedOperatorId;
        private String selectedStateId;
        private String mobile;
        private String amount;
        private String referenceId;
        private String pin;
        private String tokenNumber;

        /**
         * All eight parameters are Strings, so passing amount where mobile belongs still compiles.
         * Callers must follow the declared order: userId, operator, state, mobile, amount,
         * referenceId, pin, tokenNumber.
         */
        public MOBILEAPPLICATION(String userId, String selectedOperatorId, String selectedStateId, String mobile, String amount, String referenceId, String pin, String tokenNumber) {
            this.userId = userId;
            this.selectedOperatorId = selectedOperatorId;
            this.selectedStateId = selectedStateId;
            this.mobile = mobile;
            this.amount = amount;
            this.referenceId = referenceId;
            this.pin = pin;
            this.tokenNumber = tokenNumber;
        }
    }
}
