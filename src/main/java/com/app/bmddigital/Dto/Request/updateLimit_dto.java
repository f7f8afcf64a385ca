/*
 * Carries two user identifiers, an auto-credit status and limit, and a token inside a nested
 * MOBILEAPPLICATION object fixed at construction.
 */
package com.app.bmddigital.Dto.Request;

public class updateLimit_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public updateLimit_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        /**
         * loginUserId and userId are distinct values. The credential field is named token here,
         * rather than tokenNumber as in the sibling request types.
         */
        private String loginUserId;
        private String userId;
        private String autoCreditStatus;
        private String autoCreditLimit;
        private String token;

        public MOBILEAPPLICATION(String loginUserId, String userId, String autoCreditStatus, String autoCreditLimit, String token) {
            this.loginUserId = loginUserId;
            this.userId = userId;
            this.autoCreditStatus = autoCreditStatus;
            this.autoCreditLimit = autoCreditLimit;
            this.token = token;
        }
    }
}
