/*
 * Holds only a user identifier and a token under the nested MOBILEAPPLICATION field, unlike
 * getchildledgerrep_dto, which adds a child, a date range and a pg value.
 */
package com.app.bmddigital.Dto.Request;

public class getledgerrep_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getledgerrep_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String tokenNumber) {
            this.userId = userId;
            this.tokenNumber = tokenNumber;
        }
    }
}
