/*
 * Wraps userId, operatorId, number and tokenNumber in a nested MOBILEAPPLICATION object. The
 * constructor takes them in that order, all as Strings, and only stores them.
 */
package com.app.bmddigital.Dto.Request;

public class get_infodth_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public get_infodth_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String operatorId;
        private String number;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String operatorId, String number, String tokenNumber) {
            this.userId = userId;
            this.operatorId = operatorId;
            this.number = number;
            this.tokenNumber = tokenNumber;
        }
    }
}
