/*
 * Holds a user identifier, a selected slab identifier, an amount range, a description and a token
 * inside the nested MOBILEAPPLICATION object.
 */
package com.app.bmddigital.Dto.Request;

public class getupdateslab_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getupdateslab_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String selectedSlabId;
        /**
         * Uses one String for the whole range, so its bounds are never split or compared here; a
         * value like "100-500" is passed exactly as given.
         */
        private String amountRange;
        private String desc;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String selectedSlabId, String amountRange, String desc, String tokenNumber) {
            this.userId = userId;
            this.selectedSlabId = selectedSlabId;
            this.amountRange = amountRange;
            this.desc = desc;
            this.tokenNumber = tokenNumber;
        }
    }
}
