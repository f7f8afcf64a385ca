package com.app.bmddigital.Dto.Request;

/**
 * Wraps a user id, token id, utr and token number in a nested MOBILEAPPLICATION object.
 */
public class submit_utr_req_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public submit_utr_req_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String tokenId;
        private String utr;
        private String tokenNumber;

        /**
         * tokenId and tokenNumber are separate parameters of the same type, in second and fourth
         * place, so transposing them compiles without warning.
         */
        public MOBILEAPPLICATION(String userId, String tokenId, String utr, String tokenNumber) {
            this.userId = userId;
            this.tokenId = tokenId;
            this.utr = utr;
            this.tokenNumber = tokenNumber;
        }
    }
}
