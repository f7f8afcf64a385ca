/*
 * Carries a user identifier, a selected slab identifier and a token in the nested
 * MOBILEAPPLICATION object, field for field the same as getdenommarginlist_dto.
 */
package com.app.bmddigital.Dto.Request;

public class getslabmarginlist_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getslabmarginlist_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String selectedSlabId;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String selectedSlabId, String tokenNumber) {
            this.userId = userId;
            this.selectedSlabId = selectedSlabId;
            this.tokenNumber = tokenNumber;
        }
    }
}
