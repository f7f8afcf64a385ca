/*
 * Wraps a user id, transaction id, status and token number in a nested MOBILEAPPLICATION object.
 * Status is free text, so no set of allowed values is enforced here.
 */
package com.app.bmddigital.Dto.Request;

public class updateStatus_req_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public updateStatus_req_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String transactionId;
        private String status;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String transactionId, String status, String tokenNumber) {
            this.userId = userId;
            this.transactionId = transactionId;
            this.status = status;
            this.tokenNumber = tokenNumber;
        }
    }
}
