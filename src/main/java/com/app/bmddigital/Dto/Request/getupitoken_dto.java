package com.app.bmddigital.Dto.Request;

public class getupitoken_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getupitoken_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String amount;
        private String title;
        private String arg4;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String amount, String title, String arg4, String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.title = title;
            this.arg4 = arg4;
            this.tokenNumber = tokenNumber;
        }
    }
}
