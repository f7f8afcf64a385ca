/*
 * Models a commission-list reply: one MOBILEAPPLICATION block with status, balance, message and a
 * list of CommissionList rows, each pairing an operator and an amount range with commission
 * values. Fields are filled only reflectively by name and are all strings.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class get_dmtslabmarginlistres_dto {
    private get_dmtslabmarginlistres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public get_dmtslabmarginlistres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class CommissionList {
        /**
         * A single text range, not two numbers; splitting or parsing it is left to the caller.
         */
        private String amountRange;
        private String operatorName;
        private String commissionAmount;
        private String receivedAmountType;
        private String receivedCommissionType;
        private String receivedCommissionAmount;
        private String operatorId;

        public String getAmountRange() {
            return amountRange;
        }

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
        /**
         * Holds CommissionList rows despite its name; for name-based mapping the field name, not
         * the element type, must match the incoming key.
         */
        private List<get_dmtslabmarginlistres_dto.CommissionList> userList;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        /**
         * Returns the stored list, not a copy, or null when absent.
         */
        public List<get_dmtslabmarginlistres_dto.CommissionList> getUserList() {
            return userList;
        }

        public String getMessage() {
            return message;
        }
    }
}
