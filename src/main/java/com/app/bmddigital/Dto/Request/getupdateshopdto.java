/*
 * Carries a user identifier, an address with city, district, selected state identifier and pin,
 * and a token inside the nested MOBILEAPPLICATION object.
 */
package com.app.bmddigital.Dto.Request;

public class getupdateshopdto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getupdateshopdto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String address;
        /**
         * City and district are free text, while the state travels only as selectedStateId;
         * nothing here checks that the three agree.
         */
        private String city;
        private String district;
        private String selectedStateId;
        private String pin;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String address, String city, String district, String selectedStateId, String pin, String tokenNumber) {
            this.userId = userId;
            this.address = address;
            this.city = city;
            this.district = district;
            this.selectedStateId = selectedStateId;
            this.pin = pin;
            this.tokenNumber = tokenNumber;
        }
    }
}
