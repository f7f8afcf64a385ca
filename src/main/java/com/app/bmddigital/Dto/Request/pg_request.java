package com.app.bmddigital.Dto.Request;

public class pg_request {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public pg_request(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String amount;
        private String arg3;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String amount, String arg3, String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.arg3 = arg3;
            this.tokenNumber = tokenNumber;
        }
    }
}
