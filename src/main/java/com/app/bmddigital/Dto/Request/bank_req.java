/*
 * Nests userId and tokenNumber under MOBILEAPPLICATION. It matches BankListReq field for field,
 * but the two are separate types.
 */
package com.app.bmddigital.Dto.Request;

public class bank_req {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public bank_req(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String tokenNumber) {
            this.userId = userId;
            this.tokenNumber = tokenNumber;
        }
    }
}
