/*
 * Assembles a profile update body with a user identifier, name, lname, outlet name, email, gst,
 * company pan, pan, address, pincode, company type, city and state identifiers, aadhar, latitude,
 * longitude and a token, all nested under MOBILEAPPLICATION.
 */
package com.app.bmddigital.Dto.Request;

public class getupdateprofile_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getupdateprofile_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String name;
        private String lname;
        private String outletName;
        private String email;
        private String gst;
        private String companyPan;
        private String pan;
        private String address;
        private String pincode;
        private String companyType;
        private String cityId;
        private String stateId;
        private String aadhar;
        /**
         * The coordinates are Strings, so a value such as "12.9716" is sent exactly as the caller
         * formatted it, with no range check against plus or minus 90 or 180.
         */
        private String latitude;
        private String longitude;
        private String tokenNumber;

        /**
         * Takes seventeen String parameters that the compiler cannot tell apart, so callers must
         * pass them in exactly this order, for example latitude before longitude.
         */
        public MOBILEAPPLICATION(String userId, String name, String lname, String outletName, String email, String gst, String companyPan, String pan, String address, String pincode, String companyType, String cityId, String stateId, String aadhar, String latitude, String longitude, String tokenNumber) {
            this.userId = userId;
            this.name = name;
            this.lname = lname;
            this.outletName = outletName;
            this.email = email;
            this.gst = gst;
            this.companyPan = companyPan;
            this.pan = pan;
            this.address = address;
            this.pincode = pincode;
            this.companyType = companyType;
            this.cityId = cityId;
            this.stateId = stateId;
            this.aadhar = aadhar;
            this.latitude = latitude;
            this.longitude = longitude;
            this.tokenNumber = tokenNumber;
        }
    }
}
