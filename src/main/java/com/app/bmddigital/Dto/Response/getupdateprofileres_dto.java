/*
 * Models a profile update result. MOBILEAPPLICATION carries a response code, balance, message and
 * one Record holding the outlet name, name, email and address.
 */
package com.app.bmddigital.Dto.Response;

public class getupdateprofileres_dto {
    private getupdateprofileres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getupdateprofileres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String currentBalance;
        private String message;
        /**
         * record is a single Record, not a list as in the report responses, and it is null when
         * absent.
         */
        private getupdateprofileres_dto.Record record;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }

        public getupdateprofileres_dto.Record getRecord() {
            return record;
        }
    }

    /**
     * This Record holds only four of the fields that Profile has in the profile-details response,
     * all as Strings.
     */
    public static class Record {
        private String outletName;
        private String name;
        private String email;
        private String address;

        public String getOutletName() {
            return outletName;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }
    }
}
