/*
 * Carries a user identifier, a service identifier and a token inside the nested MOBILEAPPLICATION
 * object, which is the outer class's single field.
 */
package com.app.bmddigital.Dto.Request;

public class order_detailreq_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public order_detailreq_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String serviceId;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String serviceId, String tokenNumber) {
            this.userId = userId;
            this.serviceId = serviceId;
            this.tokenNumber = tokenNumber;
        }
    }
}
