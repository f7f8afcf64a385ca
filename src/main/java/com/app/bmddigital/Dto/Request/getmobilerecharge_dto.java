/*
 * Gathers a uid, a mobile number, an opid, an amount, a sopid, a pin and a token inside the nested
 * MOBILEAPPLICATION object.
 */
package com.app.bmddigital.Dto.Request;

public class getmobilerecharge_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getmobilerecharge_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String uid;
        private String mobile;
        private String opid;
        private String amount;
        private String sopid;
        private String pin;
        private String token;

        /**
         * Takes seven String parameters in a row; swapping, say, opid and sopid still compiles, so
         * the argument order must match this signature.
         */
        public MOBILEAPPLICATION(String uid, String mobile, String opid, String amount, String sopid, String pin, String token) {
            this.uid = uid;
            this.mobile = mobile;
            this.opid = opid;
            this.amount = amount;
            this.sopid = sopid;
            this.pin = pin;
            this.token = token;
        }
    }
}
