/*
 * Holds a user identifier, an operator type and a token inside the nested MOBILEAPPLICATION
 * object; the operator type is free text, not an enum.
 */
package com.app.bmddigital.Dto.Request;

public class getmoboperator_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getmoboperator_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String operatorType;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String operatorType, String tokenNumber) {
            this.userId = userId;
            this.operatorType = operatorType;
            this.tokenNumber = tokenNumber;
        }
    }
}
