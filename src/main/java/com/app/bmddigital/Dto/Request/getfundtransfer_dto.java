/*
 * Carries a logged-in user, a selected user, an amount, a remark, a transfer type and a token
 * inside the nested MOBILEAPPLICATION object.
 */
package com.app.bmddigital.Dto.Request;

public class getfundtransfer_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getfundtransfer_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String loginUserId;
        private String selectedUserId;
        /**
         * The amount is a String, so a value such as "100.50" is passed exactly as typed, with no
         * parsing, rounding or sign check.
         */
        private String amount;
        private String remark;
        private String transferType;
        private String token;

        public MOBILEAPPLICATION(String loginUserId, String selectedUserId, String amount, String remark, String transferType, String token) {
            this.loginUserId = loginUserId;
            this.selectedUserId = selectedUserId;
            this.amount = amount;
            this.remark = remark;
            this.transferType = transferType;
            this.token = token;
        }
    }
}
