/*
 * Wraps userId and sessionId in a nested MobileApplication object. Like the other cart bodies
 * here, it has no tokenNumber.
 */
package com.app.bmddigital.Dto.Request;

public class GetCartReq {
    private MobileApplication MobileApplication;

    public GetCartReq(MobileApplication MobileApplication) {
        this.MobileApplication = MobileApplication;
    }

    public static class MobileApplication {
        private String userId;
        private String sessionId;

        public MobileApplication(String userId, String sessionId) {
            this.userId = userId;
            this.sessionId = sessionId;
        }
    }
}
