/*
 * Packs a history query into a nested MOBILEAPPLICATION object set once by its constructor. The
 * query holds a user id, a date range, type, status and mobile filters, a page and a token number.
 */
package com.app.bmddigital.Dto.Request;

public class transactionhistory_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public transactionhistory_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String fromDateParam;
        private String toDateParam;
        private String typeFilter;
        private String statusFilter;
        /**
         * Page is text, so the first page is passed as the String "1" rather than an int. Any
         * parsing happens outside these classes.
         */
        private String page;
        private String mobileFilter;
        private String tokenNumber;

        public MOBILEAPPLICATION(String userId, String fromDateParam, String toDateParam, String typeFilter, String statusFilter, String page, String mobileFilter, String tokenNumber) {
            this.userId = userId;
            this.fromDateParam = fromDateParam;
            this.toDateParam = toDateParam;
            this.typeFilter = typeFilter;
            this.statusFilter = statusFilter;
            this.page = page;
            this.mobileFilter = mobileFilter;
            this.tokenNumber = tokenNumber;
        }
    }
}
