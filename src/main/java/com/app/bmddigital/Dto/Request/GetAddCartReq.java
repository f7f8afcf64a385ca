/*
 * Wraps a cart addition (userId, productId, quantity, size, color and sessionId) in a nested
 * MobileApplication object.
 */
package com.app.bmddigital.Dto.Request;

public class GetAddCartReq {
    private MobileApplication MobileApplication;

    public GetAddCartReq(MobileApplication MobileApplication) {
        this.MobileApplication = MobileApplication;
    }

    /**
     * Spelled MobileApplication, unlike the MOBILEAPPLICATION of the recharge requests; keep this
     * spelling when copying from them.
     */
    public static class MobileApplication {
        private String userId;
        private String productId;
        private String quantity;
        private String size;
        private String color;
        private String sessionId;

        /**
         * quantity is a String, so its format is the caller's choice; nothing here checks it.
         */
        public MobileApplication(String userId, String productId, String quantity, String size, String color, String sessionId) {
            this.userId = userId;
            this.productId = productId;
            this.quantity = quantity;
            this.size = size;
            this.color = color;
            this.sessionId = sessionId;
        }
    }
}
