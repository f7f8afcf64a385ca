/*
 * Wraps userId, amount, gateway and tokenNumber in a nested MobileApplication object.
 */
package com.app.bmddigital.Dto.Request;

public class PayementReq2 {
    private MobileApplication MobileApplication;

    public PayementReq2(MobileApplication MobileApplication) {
        this.MobileApplication = MobileApplication;
    }

    public static class MobileApplication {
        private String userId;
        /**
         * amount and gateway are plain Strings, passed on exactly as the caller formats them.
         */
        private String amount;
        private String gateway;
        private String tokenNumber;

        public MobileApplication(String userId, String amount, String gateway, String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.gateway = gateway;
            this.tokenNumber = tokenNumber;
        }
    }
}
