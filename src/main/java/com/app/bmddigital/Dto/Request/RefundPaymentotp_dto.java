/*
 * Wraps the same three fields as RefundPayment_dto, plus otp, in a nested MOBILEAPPLICATION
 * object.
 */
package com.app.bmddigital.Dto.Request;

public class RefundPaymentotp_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public RefundPaymentotp_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String selectedTransactionId;
        private String otp;
        private String tokenNumber;

        /**
         * otp comes third, between selectedTransactionId and tokenNumber. All four are Strings, so
         * the compiler does not check their order.
         */
        public MOBILEAPPLICATION(String userId, String selectedTransactionId, String otp, String tokenNumber) {
            this.userId = userId;
            this.selectedTransactionId = selectedTransactionId;
            this.otp = otp;
            this.tokenNumber = tokenNumber;
        }
    }
}
