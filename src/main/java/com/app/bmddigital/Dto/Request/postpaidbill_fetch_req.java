package com.app.bmddigital.Dto.Request;

public class postpaidbill_fetch_req {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public postpaidbill_fetch_req(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String selectedOperatorId;
        private String billMobileNumber;
        private String arg4;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String selectedOperatorId, String billMobileNumber, String arg4, String tokenNumber) {
            this.userId = userId;
            this.selectedOperatorId = selectedOperatorId;
            this.billMobileNumber = billMobileNumber;
            this.arg4 = arg4;
            this.tokenNumber = tokenNumber;
        }
    }
}
