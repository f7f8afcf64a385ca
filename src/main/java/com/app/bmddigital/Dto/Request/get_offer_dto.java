/*
 * Wraps userId, operatorId, mobile and tokenNumber under MOBILEAPPLICATION.
 */
package com.app.bmddigital.Dto.Request;

public class get_offer_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public get_offer_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String operatorId;
        private String mobile;
        private String tokenNumber;

        /**
         * offers fills these from saved preferences, Mobile_Recharge.opid and the mobile extra. A
         * missing preference arrives as null and is stored without a check.
         */
        public MOBILEAPPLICATION(String userId, String operatorId, String mobile, String tokenNumber) {
            this.userId = userId;
            this.operatorId = operatorId;
            this.mobile = mobile;
            this.tokenNumber = tokenNumber;
        }
    }
}
