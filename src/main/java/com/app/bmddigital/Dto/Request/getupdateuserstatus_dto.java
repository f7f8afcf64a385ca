/*
 * Carries a logged-in user identifier, a second userId and a token inside MOBILEAPPLICATION, with
 * no status value in this body.
 */
package com.app.bmddigital.Dto.Request;

public class getupdateuserstatus_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getupdateuserstatus_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String loginUserId;
        private String userId;
        private String token;

        /**
         * loginUserId and userId share one type, so their order here decides which field each
         * value lands in.
         */
        public MOBILEAPPLICATION(String loginUserId, String userId, String token) {
            this.loginUserId = loginUserId;
            this.userId = userId;
            this.token = token;
        }
    }
}
