/*
 * Gathers a user identifier, a remitter mobile, a refID, a beneficiary identifier, a name, an
 * ifsc, an account, an amount, a transfer mode, a pin, a session token, a user mobile, a mobile, a
 * bank identifier, an app version and a device identifier, all nested under MOBILEAPPLICATION.
 */
package com.app.bmddigital.Dto.Request;

public class paymenttransfer_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public paymenttransfer_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String remitterMobile;
        private String refID;
        private String beneficiaryId;
        private String name;
        private String ifsc;
        private String account;
        private String amount;
        private String transferMode;
        private String pin;
        private String sessionToken;
        /**
         * userMobile, mobile and remitterMobile are three separate String fields that the
         * constructor never reconciles, so each value must go in its own slot.
         */
        private String userMobile;
        private String mobile;
        private String bankId;
        private String appVersion;
        private String deviceId;

        /**
         * Takes sixteen String parameters; a swap such as account for ifsc still compiles, so
         * callers must follow this order exactly.
         */
        public MOBILEAPPLICATION(String userId, String remitterMobile, String refID, String beneficiaryId, String name, String ifsc, String account, String amount, String transferMode, String pin, String sessionToken, String userMobile, String mobile, String bankId, String appVersion, String deviceId) {
            this.userId = userId;
            this.remitterMobile = remitterMobile;
            this.refID = refID;
            this.beneficiaryId = beneficiaryId;
            this.name = name;
            this.ifsc = ifsc;
            this.account = account;
            this.amount = amount;
            this.transferMode = transferMode;
            this.pin = pin;
            this.sessionToken = sessionToken;
            this.userMobile = userMobile;
            this.mobile = mobile;
            this.bankId = bankId;
            this.appVersion = appVersion;
            this.deviceId = deviceId;
        }
    }
}
