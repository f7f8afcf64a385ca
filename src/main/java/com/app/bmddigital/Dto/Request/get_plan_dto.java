/*
 * Packs a user, operator and state identifier with a token into a request body whose only outer
 * field holds a nested MOBILEAPPLICATION object.
 */
package com.app.bmddigital.Dto.Request;

public class get_plan_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public get_plan_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String operatorId;
        private String stateId;
        private String tokenNumber;

        /**
         * All four values are kept exactly as given, null included, because nothing here checks or
         * trims them.
         */
        public MOBILEAPPLICATION(String userId, String operatorId, String stateId, String tokenNumber) {
            this.userId = userId;
            this.operatorId = operatorId;
            this.stateId = stateId;
            this.tokenNumber = tokenNumber;
        }
    }
}
