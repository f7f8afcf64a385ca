/*
 * Models a reply carrying a response string and two lists, chargeDetails and pgDetails. A third
 * nested type, accountDetais, holds bank, branch, ifsc, account number, holder name, qr status and
 * qr code. Nested class names start lowercase, so chargeDetails names both a type and a field,
 * which Java keeps in separate namespaces.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class Getbanklistres {
    private Getbanklistres.MobileApplication mobileApplication;

    public Getbanklistres.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        /**
         * Each chargeDetails entry pairs a mode with an isFixed flag and a charge, all as Strings.
         * Because isFixed is text, callers must compare it against a literal rather than test it
         * as a boolean.
         */
        private List<Getbanklistres.chargeDetails> chargeDetails;
        private List<Getbanklistres.pgDetails> pgDetails;

        public String getResponse() {
            return response;
        }

        public List<Getbanklistres.chargeDetails> getChargeDetails() {
            return chargeDetails;
        }

        public List<Getbanklistres.pgDetails> getPgDetails() {
            return pgDetails;
        }
    }

    public static class accountDetais {
        private String bankName;
        private String branchName;
        private String ifscCode;
        private String accountNumber;
        private String accountHolderName;
        private String qrStatus;
        private String qrCode;

        public String getBankName() {
            return bankName;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAccountHolderName() {
            return accountHolderName;
        }

        public String getQrStatus() {
            return qrStatus;
        }

        public String getQrCode() {
            return qrCode;
        }
    }

    public static class chargeDetails {
        private String mode;
        private String isFixed;
        private String charge;

        public String getMode() {
            return mode;
        }

        public String getIsFixed() {
            return isFixed;
        }

        public String getCharge() {
            return charge;
        }
    }

    public static class pgDetails {
        private String pgName;
        /**
         * isActive is a String, not a boolean, so callers decide by comparing its text. recordId
         * identifies the entry as text too.
         */
        private String isActive;
        private String recordId;

        public String getPgName() {
            return pgName;
        }

        public String getIsActive() {
            return isActive;
        }

        public String getRecordId() {
            return recordId;
        }
    }
}
