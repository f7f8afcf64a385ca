/*
 * Models a payout margin reply: one MOBILEAPPLICATION block with status, balance, message and a
 * list of slab rows, each a fromAmount to toAmount band with commission values, an operator id and
 * a settSwitchId. Values are strings set only by reflective filling.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class get_payout_marginlistres_dto {
    private get_payout_marginlistres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public get_payout_marginlistres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class slabList {
        /**
         * Bounds are text, so they compare wrongly unless parsed: as strings "9" sorts after "100"
         * though 9 is less than 100.
         */
        private String fromAmount;
        private String toAmount;
        private String commissionAmount;
        private String receivedAmountType;
        private String receivedCommissionType;
        private String receivedCommissionAmount;
        private String operatorId;
        private String settSwitchId;

        public String getFromAmount() {
            return fromAmount;
        }

        public String getToAmount() {
            return toAmount;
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

        public String getSettSwitchId() {
            return settSwitchId;
        }
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String currentBalance;
        private String message;
        /**
         * The type argument names the nested class slabList while this field shares its name; Java
         * keeps type and field names in separate namespaces, so both resolve.
         */
        private List<get_payout_marginlistres_dto.slabList> slabList;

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
         * Returns the stored list itself, or null when absent.
         */
        public List<get_payout_marginlistres_dto.slabList> getSlabList() {
            return slabList;
        }
    }
}
