/*
 * Sends only a user identifier and a token, nested under the single MOBILEAPPLICATION field; the
 * body includes no dates or filter values.
 */
package com.app.bmddigital.Dto.Request;

public class getfundrcvhistory_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getfundrcvhistory_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
