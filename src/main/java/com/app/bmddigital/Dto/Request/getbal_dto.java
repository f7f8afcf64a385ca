/*
 * Holds a user identifier, a dashboard flag and a token in a nested MOBILEAPPLICATION object,
 * which is the outer class's only field.
 */
package com.app.bmddigital.Dto.Request;

public class getbal_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getbal_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        /**
         * Typed as a String rather than a boolean, so whatever text the caller passes is sent as
         * is.
         */
        private String isDashboard;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String isDashboard, String tokenNumber) {
            this.userId = userId;
            this.isDashboard = isDashboard;
            this.tokenNumber = tokenNumber;
        }
    }
}
