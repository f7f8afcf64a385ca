/*
 * Nests userId, selectedSlabId and tokenNumber under MOBILEAPPLICATION, matching
 * get_dmtslabmarginlist_dto.
 */
package com.app.bmddigital.Dto.Request;

public class get_payoutSlabmarginlist_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public get_payoutSlabmarginlist_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String selectedSlabId;
        private String tokenNumber;

        /**
         * selectedSlabId is a String stored as given; the fields are set only here and have no
         * getters.
         */
        public MOBILEAPPLICATION(String userId, String selectedSlabId, String tokenNumber) {
            this.userId = userId;
            this.selectedSlabId = selectedSlabId;
            this.tokenNumber = tokenNumber;
        }
    }
}
