/*
 * Wraps a cart item change (userId, cartItemId, action and sessionId) in a nested
 * MobileApplication object.
 */
package com.app.bmddigital.Dto.Request;

public class GetQuantityReq {
    private MobileApplication MobileApplication;

    public GetQuantityReq(MobileApplication MobileApplication) {
        this.MobileApplication = MobileApplication;
    }

    public static class MobileApplication {
        private String userId;
        private String cartItemId;
        /**
         * Free text: nothing in this class limits action to a set of values.
         */
        private String action;
        private String sessionId;

        public MobileApplication(String userId, String cartItemId, String action, String sessionId) {
            this.userId = userId;
            this.cartItemId = cartItemId;
            this.action = action;
            this.sessionId = sessionId;
        }
    }
}
