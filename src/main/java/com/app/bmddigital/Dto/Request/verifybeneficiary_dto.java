/*
 * Collects nine String values in a nested MOBILEAPPLICATION object set by one positional
 * constructor: user id, remitter mobile, mob, acc, ifsc, bbsid, session token, name and app
 * version.
 */
package com.app.bmddigital.Dto.Request;

public class verifybeneficiary_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public verifybeneficiary_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String remitterMobile;
        private String mob;
        private String acc;
        private String ifsc;
        private String bbsid;
        private String sessionToken;
        private String name;
        private String appVersion;

        /**
         * With nine parameters of the same type, order is the only guard: mob and acc, or ifsc and
         * bbsid, can be swapped without a compile error. This type carries sessionToken and
         * appVersion instead of tokenNumber.
         */
        public MOBILEAPPLICATION(String userId, String remitterMobile, String mob, String acc, String ifsc, String bbsid, String sessionToken, String name, String appVersion) {
            this.userId = userId;
            this.remitterMobile = remitterMobile;
            this.mob = mob;
            this.acc = acc;
            this.ifsc = ifsc;
            this.bbsid = bbsid;
            this.sessionToken = sessionToken;
            this.name = name;
            this.appVersion = appVersion;
        }
    }
}
