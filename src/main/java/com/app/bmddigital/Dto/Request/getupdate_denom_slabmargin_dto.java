/*
 * Collects a user identifier, a version, an operator identifier, a commission amount and type, an
 * amount, a denomId and a token into the nested MOBILEAPPLICATION object, all as Strings.
 */
package com.app.bmddigital.Dto.Request;

public class getupdate_denom_slabmargin_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getupdate_denom_slabmargin_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String version;
        private String operatorId;
        /**
         * Neither commission field is parsed or cross-checked here; a value like "2.5" is sent as
         * typed, whatever commissionType holds.
         */
        private String commissionAmount;
        private String commissionType;
        private String amount;
        private String denomId;
        private String tokenNumber;

        /**
         * Takes eight String parameters in one row; callers must follow this order exactly,
         * because swapped arguments still compile.
         */
        public MOBILEAPPLICATION(String userId, String version, String operatorId, String commissionAmount, String commissionType, String amount, String denomId, String tokenNumber) {
            this.userId = userId;
            this.version = version;
            this.operatorId = operatorId;
            this.commissionAmount = commissionAmount;
            this.commissionType = commissionType;
            this.amount = amount;
            this.denomId = denomId;
            this.tokenNumber = tokenNumber;
        }
    }
}
