/*
 * Wraps operatorId, five generic option values, amount, userId and tokenNumber in a nested
 * MOBILEAPPLICATION object. bill_payment_req carries the same fields plus referenceId and pin.
 */
package com.app.bmddigital.Dto.Request;

public class bill_fetch_req {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public bill_fetch_req(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String operatorId;
        /**
         * Five numbered slots with no fixed meaning in this class. The caller decides what each
         * slot holds, and nothing here checks the values.
         */
        private String option1Value;
        private String option2Value;
        private String option3Value;
        private String option4Value;
        private String option5Value;
        private String amount;
        private String tokenNumber;

        /**
         * Nine String parameters, so a swapped pair still compiles; callers must follow this exact
         * order.
         */
        public MOBILEAPPLICATION(String userId, String operatorId, String option1Value, String option2Value, String option3Value, String option4Value, String option5Value, String amount, String tokenNumber) {
            this.userId = userId;
            this.operatorId = operatorId;
            this.option1Value = option1Value;
            this.option2Value = option2Value;
            this.option3Value = option3Value;
            this.option4Value = option4Value;
            this.option5Value = option5Value;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
        }
    }
}
