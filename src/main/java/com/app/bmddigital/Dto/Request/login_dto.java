/*
 * Wraps a login identifier and a password in the nested MOBILEAPPLICATION object; unlike most
 * requests here, it carries no token.
 */
package com.app.bmddigital.Dto.Request;

public class login_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public login_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String loginId;
        private String password;

        public MOBILEAPPLICATION(String loginId, String password) {
            this.loginId = loginId;
            this.password = password;
        }
    }
}
