/*
 * Holds the login reply: identity, session keys, contact and support numbers, balance and display
 * content, all nested under one MOBILEAPPLICATION wrapper.
 */
package com.app.bmddigital.Dto.Response;

import com.google.gson.JsonArray;

public class loginres_dto {
    private loginres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public loginres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    /**
     * Every field is private, with a getter but no setter or constructor, so a plain new instance
     * returns null throughout and values can only be written reflectively.
     */
    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        private String userId;
        /**
         * authKey and tokenNumber are separate strings; nothing here links them or checks one
         * against the other.
         */
        private String authKey;
        private String tokenNumber;
        private String userType;
        private String mobile;
        private String supportNumber1;
        private String supportNumber2;
        private String parentId;
        private String email;
        private String name;
        private String outletName;
        /**
         * currentBalance stays a String, so any sum or comparison needs parsing first.
         */
        private String currentBalance;
        private String popupImage;
        private String news;
        /**
         * banner is kept as a raw Gson JsonArray tree rather than as typed objects, so callers
         * must walk its elements and read each element's shape themselves.
         */
        private JsonArray banner;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getUserId() {
            return userId;
        }

        public String getAuthKey() {
            return authKey;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserType() {
            return userType;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSupportNumber1() {
            return supportNumber1;
        }

        public String getSupportNumber2() {
            return supportNumber2;
        }

        public String getParentId() {
            return parentId;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getPopupImage() {
            return popupImage;
        }

        public String getNews() {
            return news;
        }

        public JsonArray getBanner() {
            return banner;
        }
    }
}
