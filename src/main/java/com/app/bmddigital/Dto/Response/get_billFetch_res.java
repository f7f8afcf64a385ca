/*
 * Models a bill-fetch reply in one mobileApplication block: status, message, balance, customer
 * name, bill number and date, due amount and date, a referenceId and an isTransferPin flag.
 * Nothing here assigns a field, so all values come from reflective filling by field name.
 */
package com.app.bmddigital.Dto.Response;

public class get_billFetch_res {
    private get_billFetch_res.MobileApplication mobileApplication;

    public get_billFetch_res.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        private String currentBalance;
        private String customername;
        private String billNumber;
        private String billDate;
        /**
         * The amount and the dates are plain strings in whatever format the source sends; nothing
         * here parses or checks them.
         */
        private String dueamount;
        private String referenceId;
        private String message;
        private String duedate;
        private String isTransferPin;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getCustomername() {
            return customername;
        }

        public String getBillNumber() {
            return billNumber;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getDueamount() {
            return dueamount;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getMessage() {
            return message;
        }

        public String getDuedate() {
            return duedate;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }
    }
}
