/*
 * Carries a user identifier, a selected slab, an operator identifier, a fixed value, a percent
 * value, an amount and a token in the nested MOBILEAPPLICATION object.
 */
package com.app.bmddigital.Dto.Request;

public class getupdateslabmargin_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getupdateslabmargin_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String selectedSlab;
        private String operatorId;
        /**
         * fixedValue and percentValue are stored side by side, and nothing here makes one exclude
         * the other; each is kept as typed, for example "5" and "1.5".
         */
        private String fixedValue;
        private String percentValue;
        private String amount;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String selectedSlab, String operatorId, String fixedValue, String percentValue, String amount, String tokenNumber) {
            this.userId = userId;
            this.selectedSlab = selectedSlab;
            this.operatorId = operatorId;
            this.fixedValue = fixedValue;
            this.percentValue = percentValue;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
        }
    }
}
