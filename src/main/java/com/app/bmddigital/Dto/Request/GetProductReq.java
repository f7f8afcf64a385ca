/*
 * Wraps userId, subCategoryId and tokenNumber in a nested MobileApplication object. It has the
 * same shape as GetProductDetail_Req, with subCategoryId in place of productId.
 */
package com.app.bmddigital.Dto.Request;

public class GetProductReq {
    private MobileApplication MobileApplication;

    public GetProductReq(MobileApplication MobileApplication) {
        this.MobileApplication = MobileApplication;
    }

    public static class MobileApplication {
        private String userId;
        private String subCategoryId;
        private String tokenNumber;

        public MobileApplication(String userId, String subCategoryId, String tokenNumber) {
            this.userId = userId;
            this.subCategoryId = subCategoryId;
            this.tokenNumber = tokenNumber;
        }
    }
}
