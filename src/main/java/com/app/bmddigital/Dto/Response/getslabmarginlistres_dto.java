/*
 * Models a slab-margin list. MOBILEAPPLICATION carries a response code, balance, message and a
 * list of UserList rows. Each row ties an operator, by name and id, to a commissionAmount and to a
 * received set of amount type, commission type and commission amount. All of these are read-only
 * Strings.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class getslabmarginlistres_dto {
    private getslabmarginlistres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getslabmarginlistres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    /**
     * This UserList shares its name with the slab-list response's class but has different fields;
     * the outer class name tells the two apart.
     */
    public static class UserList {
        private String operatorName;
        /**
         * commissionAmount and receivedCommissionAmount are separate values, and nothing here
         * relates or compares them.
         */
        private String commissionAmount;
        private String receivedAmountType;
        private String receivedCommissionType;
        private String receivedCommissionAmount;
        private String operatorId;

        public String getOperatorName() {
            return operatorName;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getReceivedAmountType() {
            return receivedAmountType;
        }

        public String getReceivedCommissionType() {
            return receivedCommissionType;
        }

        public String getReceivedCommissionAmount() {
            return receivedCommissionAmount;
        }

        public String getOperatorId() {
            return operatorId;
        }
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String currentBalance;
        private String message;
        private List<getslabmarginlistres_dto.UserList> userList;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public List<getslabmarginlistres_dto.UserList> getUserList() {
            return userList;
        }
    }
}
