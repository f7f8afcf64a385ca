/*
 * Bundles a user identifier, a session key, an operator identifier, an amount and a token under
 * the nested MOBILEAPPLICATION field.
 */
package com.app.bmddigital.Dto.Request;

public class getupdateslabmargindmt_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getupdateslabmargindmt_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        /**
         * A separate String from tokenNumber; the constructor keeps the two apart, so passing one
         * in place of the other compiles but stores the wrong value.
         */
        private String sessionKey;
        private String operatorId;
        private String amount;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String sessionKey, String operatorId, String amount, String tokenNumber) {
            this.userId = userId;
            this.sessionKey = sessionKey;
            this.operatorId = operatorId;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
        }
    }
}
