/*
 * Models an account summary reply: one MOBILEAPPLICATION block with status and message, several
 * balances, outlet and user names, news, a banner array, social links, a bcId and rental details
 * such as isPaid and the activation, transaction and total amounts. Nothing here assigns a field;
 * values arrive through reflective filling by field name and stay null when absent.
 */
package com.app.bmddigital.Dto.Response;

import com.google.gson.JsonArray;

public class getbalres_dto {
    private getbalres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getbalres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String isTransferPin;
        /**
         * The three balances are separate strings; a caller combining them parses each one, and a
         * missing one is null rather than zero.
         */
        private String currentBalance;
        private String dmtBalance;
        private String outletName;
        private String name;
        private String aepsBalance;
        private String news;
        /**
         * Kept as a Gson JsonArray rather than typed objects, so the element layout is not fixed
         * here and readers must check it.
         */
        private JsonArray banner;
        private String instagramUrl;
        private String facebookUrl;
        private String youtubeUrl;
        private String twitterUrl;
        private String bcId;
        /**
         * A flag held as a string; its accepted values are set by the source, not checked here.
         */
        private String isPaid;
        private String activationAmount;
        private String transactionAmount;
        /**
         * Not computed from activationAmount and transactionAmount here; it is whatever the source
         * sent.
         */
        private String totalAmount;
        private String rentalType;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getDmtBalance() {
            return dmtBalance;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getName() {
            return name;
        }

        public String getAepsBalance() {
            return aepsBalance;
        }

        public String getNews() {
            return news;
        }

        public JsonArray getBanner() {
            return banner;
        }

        public String getInstagramUrl() {
            return instagramUrl;
        }

        public String getFacebookUrl() {
            return facebookUrl;
        }

        public String getYoutubeUrl() {
            return youtubeUrl;
        }

        public String getTwitterUrl() {
            return twitterUrl;
        }

        public String getBcId() {
            return bcId;
        }

        public String getIsPaid() {
            return isPaid;
        }

        public String getActivationAmount() {
            return activationAmount;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getRentalType() {
            return rentalType;
        }

        public String getMessage() {
            return message;
        }
    }
}
