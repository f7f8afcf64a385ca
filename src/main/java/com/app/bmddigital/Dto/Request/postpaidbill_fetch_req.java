/*
 * Holds a user id, selected operator id, bill mobile number, amount and token number in a nested
 * MOBILEAPPLICATION object. The values are fixed at construction because neither class exposes
 * setters.
 */
package com.app.bmddigital.Dto.Request;

public class postpaidbill_fetch_req {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public postpaidbill_fetch_req(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String selectedOperatorId;
        private String billMobileNumber;
        private String amount;
        private String tokenNumber;

        /**
         * Parameters are all Strings and are matched by position only. Unlike
         * postpaid_billPay_req, there is no pin or state id here.
         */
        public MOBILEAPPLICATION(String userId, String selectedOperatorId, String billMobileNumber, String amount, String tokenNumber) {
            this.userId = userId;
            this.selectedOperatorId = selectedOperatorId;
            this.billMobileNumber = billMobileNumber;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
        }
    }
}
