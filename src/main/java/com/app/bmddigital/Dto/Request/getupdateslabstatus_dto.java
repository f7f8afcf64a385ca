/*
 * Holds a user identifier, a slab identifier and a token in the nested MOBILEAPPLICATION object;
 * the body includes no status value, only the slab identifier.
 */
package com.app.bmddigital.Dto.Request;

public class getupdateslabstatus_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getupdateslabstatus_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String slabId;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String slabId, String tokenNumber) {
            this.userId = userId;
            this.slabId = slabId;
            this.tokenNumber = tokenNumber;
        }
    }
}
