/*
 * Gathers the acting user's identifier, a selected user, a selected slab, a name, an outlet name,
 * a mail, a pin, an address and a token, all nested under MOBILEAPPLICATION.
 */
package com.app.bmddigital.Dto.Request;

public class getupdatechildprofile_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getupdatechildprofile_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String selectedUserId;
        private String selectedSlabId;
        private String name;
        private String outletName;
        private String mail;
        /**
         * Held as a String, so leading zeros in a value such as "012345" survive unchanged.
         */
        private String pin;
        private String address;
        private String tokenNumber;

        /**
         * Takes nine String parameters, including look-alikes such as userId and selectedUserId
         * placed side by side; a swap compiles silently, so keep this order.
         */
        public MOBILEAPPLICATION(String userId, String selectedUserId, String selectedSlabId, String name, String outletName, String mail, String pin, String address, String tokenNumber) {
            this.userId = userId;
            this.selectedUserId = selectedUserId;
            this.selectedSlabId = selectedSlabId;
            this.name = name;
            this.outletName = outletName;
            this.mail = mail;
            this.pin = pin;
            this.address = address;
            this.tokenNumber = tokenNumber;
        }
    }
}
