/*
 * Models a list of received payment requests. MOBILEAPPLICATION carries a response code, balance,
 * message and a list of Record entries. Each Record is one request with its id, add date, outlet,
 * mobile number, amount, reference id, image URL and status, all as Strings.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class getrcvpaymentreqres_dto {
    private getrcvpaymentreqres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getrcvpaymentreqres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class Record {
        private String requestId;
        private String addDate;
        private String outletName;
        private String mobileNumber;
        /**
         * amount is text, so a caller that sums or compares requests must parse it and handle
         * null.
         */
        private String amount;
        private String referenceId;
        /**
         * imgUrl is stored as given; this class never checks or fetches it.
         */
        private String imgUrl;
        private String status;

        public String getRequestId() {
            return requestId;
        }

        public String getAddDate() {
            return addDate;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getAmount() {
            return amount;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * status comes back as text, and this class does not interpret it.
         */
        public String getStatus() {
            return status;
        }
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String currentBalance;
        private String message;
        private List<getrcvpaymentreqres_dto.Record> record;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public List<getrcvpaymentreqres_dto.Record> getRecord() {
            return record;
        }
    }
}
