package com.app.bmddigital.Dto.Request;

public class getbal_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getbal_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String arg2;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String arg2, String tokenNumber) {
            this.userId = userId;
            this.arg2 = arg2;
            this.tokenNumber = tokenNumber;
        }
    }
}
