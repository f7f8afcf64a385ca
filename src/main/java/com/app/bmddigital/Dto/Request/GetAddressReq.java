/*
 * Wraps an address entry (name, mobile, address, pincode, city and state), together with userId
 * and sessionId, in a nested MobileApplication object.
 */
package com.app.bmddigital.Dto.Request;

public class GetAddressReq {
    private MobileApplication MobileApplication;

    public GetAddressReq(MobileApplication MobileApplication) {
        this.MobileApplication = MobileApplication;
    }

    /**
     * Identified by sessionId rather than tokenNumber, like the other cart bodies.
     */
    public static class MobileApplication {
        private String userId;
        private String name;
        private String mobile;
        private String address;
        private String pincode;
        private String city;
        private String state;
        private String sessionId;

        /**
         * Eight String parameters in a fixed order. A swapped pincode and city still compile, so
         * callers must follow this order.
         */
        public MobileApplication(String userId, String name, String mobile, String address, String pincode, String city, String state, String sessionId) {
            this.userId = userId;
            this.name = name;
            this.mobile = mobile;
            this.address = address;
            this.pincode = pincode;
            this.city = city;
            this.state = state;
            this.sessionId = sessionId;
        }
    }
}
