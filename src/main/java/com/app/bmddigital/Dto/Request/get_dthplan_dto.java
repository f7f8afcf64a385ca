/*
 * Wraps userId, operatorId and tokenNumber in a nested MOBILEAPPLICATION object. get_infodth_dto
 * adds a number field to the same three.
 */
package com.app.bmddigital.Dto.Request;

public class get_dthplan_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public get_dthplan_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String operatorId;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String operatorId, String tokenNumber) {
            this.userId = userId;
            this.operatorId = operatorId;
            this.tokenNumber = tokenNumber;
        }
    }
}
