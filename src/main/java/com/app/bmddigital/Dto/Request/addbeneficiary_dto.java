/*
 * Wraps eight String fields in a nested MOBILEAPPLICATION object: userId, remitterMobile, name,
 * account, ifsc, bankId, mobile and tokenNumber.
 */
package com.app.bmddigital.Dto.Request;

public class addbeneficiary_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public addbeneficiary_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String remitterMobile;
        private String name;
        private String account;
        private String ifsc;
        private String bankId;
        /**
         * A second phone number, separate from remitterMobile. Both are Strings, so passing them
         * in swapped order still compiles.
         */
        private String mobile;
        private String tokenNumber;

        /**
         * Parameter order matches field order, with tokenNumber last.
         */
        public MOBILEAPPLICATION(String userId, String remitterMobile, String name, String account, String ifsc, String bankId, String mobile, String tokenNumber) {
            this.userId = userId;
            this.remitterMobile = remitterMobile;
            this.name = name;
            this.account = account;
            this.ifsc = ifsc;
            this.bankId = bankId;
            this.mobile = mobile;
            this.tokenNumber = tokenNumber;
        }
    }
}
