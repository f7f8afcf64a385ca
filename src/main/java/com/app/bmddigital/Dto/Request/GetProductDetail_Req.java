/*
 * Wraps userId, productId and tokenNumber in a nested MobileApplication object. The mixed-case
 * wrapper matches the cart requests, while the token field matches the recharge ones.
 */
package com.app.bmddigital.Dto.Request;

public class GetProductDetail_Req {
    private MobileApplication MobileApplication;

    public GetProductDetail_Req(MobileApplication MobileApplication) {
        this.MobileApplication = MobileApplication;
    }

    public static class MobileApplication {
        private String userId;
        private String productId;
        private String tokenNumber;

        public MobileApplication(String userId, String productId, String tokenNumber) {
            this.userId = userId;
            this.productId = productId;
            this.tokenNumber = tokenNumber;
        }
    }
}
