/*
 * Models a profile-details response. MOBILEAPPLICATION bundles a response code, balance and
 * message with one Profile, a list of Kyc document entries, a list of BankAccount entries and one
 * Shop. Callers reach each part through getMOBILEAPPLICATION and then the matching getter. Single
 * parts can be null, and each list can be null or empty on its own. All leaf values, ids included,
 * are Strings that no code here assigns, so every getter returns null until the fields are filled.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class getprofiledetres_dto {
    private getprofiledetres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getprofiledetres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    /**
     * BankAccount has no fields or methods, so the bankAccount list can tell how many entries
     * exist but gives no details of any of them.
     */
    public static class BankAccount {
    }

    public static class Kyc {
        private String docName;
        /**
         * isOptional and verifyStatus are flags held as text; this class does not interpret their
         * values.
         */
        private String isOptional;
        private String docUrl;
        private String verifyStatus;
        /**
         * Each Kyc entry has its own message, separate from the top-level message in
         * MOBILEAPPLICATION.
         */
        private String message;
        private String recordId;

        public String getDocName() {
            return docName;
        }

        public String getIsOptional() {
            return isOptional;
        }

        public String getDocUrl() {
            return docUrl;
        }

        public String getVerifyStatus() {
            return verifyStatus;
        }

        public String getMessage() {
            return message;
        }

        public String getRecordId() {
            return recordId;
        }
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String currentBalance;
        /**
         * profile and shop are single objects, not lists, so a response holds at most one of each.
         */
        private getprofiledetres_dto.Profile profile;
        private List<getprofiledetres_dto.Kyc> kyc;
        private List<getprofiledetres_dto.BankAccount> bankAccount;
        private getprofiledetres_dto.Shop shop;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public getprofiledetres_dto.Profile getProfile() {
            return profile;
        }

        public List<getprofiledetres_dto.Kyc> getKyc() {
            return kyc;
        }

        public List<getprofiledetres_dto.BankAccount> getBankAccount() {
            return bankAccount;
        }

        public getprofiledetres_dto.Shop getShop() {
            return shop;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class Profile {
        private String name;
        private String outletName;
        private String email;
        private String gstin;
        private String panNumber;
        private String companyPan;
        /**
         * panNumber, companyPan and aadharNumber stay as Strings, which keeps any leading zeros
         * and formatting exactly as received.
         */
        private String aadharNumber;
        private String pincode;
        private String address;
        private String lname;
        /**
         * cityId and stateId are ids, not names, so turning them into names needs a lookup outside
         * this class.
         */
        private String cityId;
        private String companyType;
        private String stateId;

        public String getName() {
            return name;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getEmail() {
            return email;
        }

        public String getGstin() {
            return gstin;
        }

        public String getPanNumber() {
            return panNumber;
        }

        public String getCompanyPan() {
            return companyPan;
        }

        public String getAadharNumber() {
            return aadharNumber;
        }

        public String getPincode() {
            return pincode;
        }

        public String getAddress() {
            return address;
        }

        public String getLname() {
            return lname;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCompanyType() {
            return companyType;
        }

        public String getStateId() {
            return stateId;
        }
    }

    public static class Shop {
        /**
         * Shop holds its own address fields apart from Profile's address and pincode, so the two
         * locations can differ.
         */
        private String shopCity;
        private String shopDistrict;
        private String shopAddress;
        private String shopPincode;
        private String shopState;

        public String getShopCity() {
            return shopCity;
        }

        public String getShopDistrict() {
            return shopDistrict;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopPincode() {
            return shopPincode;
        }

        public String getShopState() {
            return shopState;
        }
    }
}
