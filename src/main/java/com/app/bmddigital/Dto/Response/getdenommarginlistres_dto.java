/*
 * Models a denomination margin reply: one MOBILEAPPLICATION block with status, balance, message
 * and a list of dMarginLis rows. Each row gives an operator, a denFromAmount to denToAmount band,
 * commission values and a denomId, all strings filled reflectively by field name.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class getdenommarginlistres_dto {
    private getdenommarginlistres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getdenommarginlistres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String currentBalance;
        /**
         * The field is dMarginList while its element type is dMarginLis; name-based mapping uses
         * the field name as the key.
         */
        private List<getdenommarginlistres_dto.dMarginLis> dMarginList;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public List<getdenommarginlistres_dto.dMarginLis> getdMarginList() {
            return dMarginList;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class dMarginLis {
        /**
         * Band bounds are text: as strings "9" sorts after "100", so finding the band for an
         * amount needs both bounds parsed first.
         */
        private String denFromAmount;
        private String denToAmount;
        private String operatorName;
        private String commissionAmount;
        private String receivedAmountType;
        private String receivedCommissionType;
        private String receivedCommissionAmount;
        private String operatorId;
        private String denomId;

        public String getDenFromAmount() {
            return denFromAmount;
        }

        public String getDenToAmount() {
            return denToAmount;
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

        /**
         * denomId and operatorId are independent strings on each row; nothing here keeps them
         * unique across rows.
         */
        public String getDenomId() {
            return denomId;
        }
    }
}
