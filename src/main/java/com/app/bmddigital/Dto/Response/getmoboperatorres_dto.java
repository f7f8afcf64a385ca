/*
 * Models an operator-selection response. MOBILEAPPLICATION carries a response code, balance, a
 * transfer-pin flag, a list of operator Records, a list of StateList entries, the selected
 * operator and state, and a message. Selection values appear twice, once at the top level and
 * again on each Record and StateList entry. Nothing in these classes keeps the two in step, so
 * callers choose which one to read.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class getmoboperatorres_dto {
    private getmoboperatorres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getmoboperatorres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String currentBalance;
        /**
         * isTransferPin is a String, not a boolean, so callers compare its text; null means no
         * value was filled.
         */
        private String isTransferPin;
        private List<getmoboperatorres_dto.Record> record;
        private List<getmoboperatorres_dto.StateList> stateList;
        private String selectOperator;
        private String selectState;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }

        public List<getmoboperatorres_dto.Record> getRecord() {
            return record;
        }

        public List<getmoboperatorres_dto.StateList> getStateList() {
            return stateList;
        }

        public String getSelectOperator() {
            return selectOperator;
        }

        public String getSelectState() {
            return selectState;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class Record {
        private String operatorIcon;
        private String operatorName;
        /**
         * operatorId and status are both text, and this class does not interpret the status value.
         */
        private String operatorId;
        private String status;
        private String operatorType;
        private String selectOperator;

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

        public String getOperatorType() {
            return operatorType;
        }

        public String getSelectOperator() {
            return selectOperator;
        }
    }

    public static class StateList {
        private String stateName;
        /**
         * Each StateList entry is a name, an id and its own selectState, just as Record carries
         * its own selectOperator.
         */
        private String stateId;
        private String selectState;

        public String getStateName() {
            return stateName;
        }

        public String getStateId() {
            return stateId;
        }

        public String getSelectState() {
            return selectState;
        }
    }
}
