/*
 * Holds the logged-in user, a child identifier, a date range, a pg value and a token, all nested
 * under the single MOBILEAPPLICATION field.
 */
package com.app.bmddigital.Dto.Request;

public class getchildledgerrep_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getchildledgerrep_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String loginUserId;
        private String childId;
        /**
         * Dates travel as plain strings, so neither their format nor whether fromDate comes before
         * toDate is checked here.
         */
        private String fromDate;
        private String toDate;
        private String pg;
        private String token;

        public MOBILEAPPLICATION(String loginUserId, String childId, String fromDate, String toDate, String pg, String token) {
            this.loginUserId = loginUserId;
            this.childId = childId;
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.pg = pg;
            this.token = token;
        }
    }
}
