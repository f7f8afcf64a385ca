/*
 * Maps a nested reply: the outer object holds one MOBILEAPPLICATION block with a status, message,
 * balance and a list of Record entries, and each Record carries its own list of OperatorParam
 * entries that describe input fields. No code here assigns a field, so values arrive only through
 * reflection, such as a JSON deserializer matching field names, and stay null where the source
 * omits a key.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class billPayment_res {
    private billPayment_res.MOBILEAPPLICATION MOBILEAPPLICATION;

    public billPayment_res.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        private String currentBalance;
        private List<billPayment_res.Record> record;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        /**
         * Returns the stored list itself, not a copy; a caller's edits show up for every holder,
         * and the value is null when absent.
         */
        public List<billPayment_res.Record> getRecord() {
            return record;
        }
    }

    public static class Record {
        private String operatorIcon;
        private String operatorName;
        private String operatorId;
        private String status;
        private String isManualAmount;
        private String serviceAmount;
        private List<billPayment_res.OperatorParam> operatorParams;

        public String getOperatorIcon() {
            return operatorIcon;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getStatus() {
            return status;
        }

        public String getIsManualAmount() {
            return isManualAmount;
        }

        public String getServiceAmount() {
            return serviceAmount;
        }

        public List<billPayment_res.OperatorParam> getOperatorParams() {
            return operatorParams;
        }
    }

    public static class OperatorParam {
        /**
         * Every value here, flags and lengths included, is a String; a maxLength of "10" must be
         * parsed before it can act as a limit.
         */
        private String isRequired;
        private String fieldName;
        private String maxLength;
        private String fieldId;

        public String getIsRequired() {
            return isRequired;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getMaxLength() {
            return maxLength;
        }

        public String getFieldId() {
            return fieldId;
        }
    }
}
