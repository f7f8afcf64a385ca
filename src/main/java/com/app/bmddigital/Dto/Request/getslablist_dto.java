/*
 * Packs a user identifier and a token into the nested MOBILEAPPLICATION object; both fields are
 * private and set only through the constructor.
 */
package com.app.bmddigital.Dto.Request;

public class getslablist_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getslablist_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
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
