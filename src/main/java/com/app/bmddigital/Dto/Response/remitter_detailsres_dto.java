/*
 * Holds a remitter lookup reply: the remitter's name, PIN and verify-charge settings, and a list
 * of saved beneficiaries, under one MOBILEAPPLICATION wrapper.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class remitter_detailsres_dto {
    private remitter_detailsres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public remitter_detailsres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        private String name;
        /**
         * isTransferPin and verifyCharge are strings, so any on/off test needs a text comparison
         * and any charge arithmetic needs parsing.
         */
        private String isTransferPin;
        private String verifyCharge;
        /**
         * Refers to the nested type by its short name; getBeneficiaryList returns null, not an
         * empty list, when the field is unset.
         */
        private List<BeneficiaryList> beneficiaryList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }

        public String getIsTransferPin() {
            return isTransferPin;
        }

        public String getVerifyCharge() {
            return verifyCharge;
        }

        public List<BeneficiaryList> getBeneficiaryList() {
            return beneficiaryList;
        }
    }

    /**
     * Despite its name, one instance describes a single beneficiary: name, account, ifsc,
     * verification flag, mobile, bankId and id.
     */
    public static class BeneficiaryList {
        private String name;
        private String account;
        private String ifsc;
        /**
         * isVerified is text, not a boolean.
         */
        private String isVerified;
        private String mobile;
        private String bankId;
        private String id;

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getIsVerified() {
            return isVerified;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBankId() {
            return bankId;
        }

        public String getId() {
            return id;
        }
    }
}
