/*
 * Models a slab-list response. MOBILEAPPLICATION carries a response code, balance, message and a
 * list of UserList entries, each a slab with name, details, active flag and id. Unlike most other
 * responses, UserList has setters, so a caller can edit a slab's name, details and active flag in
 * place after reading it.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class getslablistres_dto {
    private getslablistres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getslablistres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class UserList {
        private String slabName;
        private String slabDetails;
        private String isActive;
        /**
         * slabId has a getter but no setter, so it keeps whatever value it was filled with, while
         * the other three fields can change.
         */
        private String slabId;

        /**
         * isActive is text, so any new value is stored as given, with no check.
         */
        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public void setSlabName(String slabName) {
            this.slabName = slabName;
        }

        public void setSlabDetails(String slabDetails) {
            this.slabDetails = slabDetails;
        }

        public String getSlabName() {
            return slabName;
        }

        public String getSlabDetails() {
            return slabDetails;
        }

        public String getIsActive() {
            return isActive;
        }

        public String getSlabId() {
            return slabId;
        }
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String currentBalance;
        private String message;
        private List<getslablistres_dto.UserList> userList;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public List<getslablistres_dto.UserList> getUserList() {
            return userList;
        }
    }
}
