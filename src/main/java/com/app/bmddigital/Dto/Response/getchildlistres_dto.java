/*
 * Models a list of dependent users: one MOBILEAPPLICATION block with status, balance, message, a
 * slabType and two lists, SlabList rows naming commission slabs and UserList rows describing each
 * user. Fields are filled reflectively by field name, all as strings, and UserList alone exposes
 * setters. A UserList carries slabId and slabName fields of the same names as those in SlabList.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class getchildlistres_dto {
    private getchildlistres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getchildlistres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class SlabList {
        private String slabId;
        private String slabName;

        public String getSlabId() {
            return slabId;
        }

        public String getSlabName() {
            return slabName;
        }
    }

    /**
     * Rows hold flags such as isActive, autoCredit and aeps as strings; their allowed values are
     * not checked here.
     */
    public static class UserList {
        private String outletName;
        private String addDate;
        private String name;
        private String mobileNumber;
        private String autoCreditLimit;
        private String autoCredit;
        private String isActive;
        private String currentBalance;
        private String aeps;
        private String userId;
        private String email;
        private String address;
        private String pincode;
        private String slabName;
        private String slabId;
        private String userType;
        private String totalChild;

        public String getOutletName() {
            return outletName;
        }

        public String getAddDate() {
            return addDate;
        }

        public String getName() {
            return name;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getAutoCreditLimit() {
            return autoCreditLimit;
        }

        public String getAutoCredit() {
            return autoCredit;
        }

        public String getIsActive() {
            return isActive;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getAeps() {
            return aeps;
        }

        public String getUserId() {
            return userId;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getPincode() {
            return pincode;
        }

        public String getSlabName() {
            return slabName;
        }

        public String getSlabId() {
            return slabId;
        }

        /**
         * These three setters are the only public writers on this class, so isActive, autoCredit
         * and autoCreditLimit can change on a parsed row while every other field keeps its parsed
         * value; the change touches only this object.
         */
        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public void setAutoCredit(String autoCredit) {
            this.autoCredit = autoCredit;
        }

        public void setAutoCreditLimit(String autoCreditLimit) {
            this.autoCreditLimit = autoCreditLimit;
        }

        public String getUserType() {
            return userType;
        }

        /**
         * A count held as text; parse it before arithmetic, and expect null when the source omits
         * it.
         */
        public String getTotalChild() {
            return totalChild;
        }
    }

    public static class MOBILEAPPLICATION {
        private String slabType;
        private List<getchildlistres_dto.SlabList> slabList;
        private String response;
        private String currentBalance;
        private String message;
        private List<getchildlistres_dto.UserList> userList;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Returns the stored list itself, so a setter called on one of its rows changes the row
         * that every other holder sees.
         */
        public List<getchildlistres_dto.UserList> getUserList() {
            return userList;
        }

        public String getSlabType() {
            return slabType;
        }

        public List<getchildlistres_dto.SlabList> getSlabList() {
            return slabList;
        }
    }
}
