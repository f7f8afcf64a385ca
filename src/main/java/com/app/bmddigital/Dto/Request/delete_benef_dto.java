/*
 * Wraps userId, remitterMobile and beneficiaryId in a nested MOBILEAPPLICATION object. It sends
 * sessionToken and appVersion where most requests here send tokenNumber.
 */
package com.app.bmddigital.Dto.Request;

public class delete_benef_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public delete_benef_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String remitterMobile;
        private String beneficiaryId;
        private String sessionToken;
        private String appVersion;

        /**
         * appVersion comes last, and nothing here fills it in, so the caller must supply its
         * value.
         */
        public MOBILEAPPLICATION(String userId, String remitterMobile, String beneficiaryId, String sessionToken, String appVersion) {
            this.userId = userId;
            this.remitterMobile = remitterMobile;
            this.beneficiaryId = beneficiaryId;
            this.sessionToken = sessionToken;
            this.appVersion = appVersion;
        }
    }
}
