/*
 * Wraps userId, selectedTransactionId and tokenNumber in a nested MOBILEAPPLICATION object.
 * downloadreceipt_dto has the same fields.
 */
package com.app.bmddigital.Dto.Request;

public class RefundPayment_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public RefundPayment_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String selectedTransactionId;
        private String tokenNumber;

        /**
         * The fields are set only here, and the class has no getters or setters.
         */
        public MOBILEAPPLICATION(String userId, String selectedTransactionId, String tokenNumber) {
            this.userId = userId;
            this.selectedTransactionId = selectedTransactionId;
            this.tokenNumber = tokenNumber;
        }
    }
}
