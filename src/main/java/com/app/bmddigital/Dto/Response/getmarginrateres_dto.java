/*
 * Models a margin-rate response that groups commission entries by service category. Every entry
 * shares the Record base of operator name, commission type, amount type and commission amount.
 * Subclasses add range or mode columns, and dmtRecord inherits aepsRecord's amountRange as well.
 * MOBILEAPPLICATION holds one list per category, typed to the subclass whose extra columns that
 * category uses, next to the response code, balance and message. A caller picks the category
 * getter and reads base and extra fields from the same element.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class getmarginrateres_dto {
    private getmarginrateres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getmarginrateres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class Record {
        private String operatorName;
        private String commissionType;
        private String amountType;
        /**
         * Commission values stay as text; parsing them, and reading what commissionType and
         * amountType mean for them, is left to whoever uses them.
         */
        private String commissionAmount;

        public String getOperatorName() {
            return operatorName;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public String getAmountType() {
            return amountType;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }
    }

    /** A Record that also names the amount range it applies to. */
    public static class aepsRecord extends Record {
        /**
         * dmtRecord inherits this field, so both lists expose it through getamountRange, spelled
         * with a lowercase a, which callers must match exactly.
         */
        private String amountRange;

        public String getamountRange() {
            return amountRange;
        }
    }

    public static class denomRecord extends Record {
        /**
         * These are the bounds of a denomination band, kept as text and compared, if at all, by
         * the caller.
         */
        private String denFromAmount;
        private String denToAmount;

        public String getDenFromAmount() {
            return denFromAmount;
        }

        public String getDenToAmount() {
            return denToAmount;
        }
    }

    /** The DMT margins come in the same shape as the AEPS ones. */
    public static class dmtRecord extends aepsRecord {
    }

    public static class payoutRecord extends Record {
        /**
         * fromAmount and toAmount bound a band of amounts and are paired with transactionMode; all
         * are text, so the caller must parse them before testing an amount against a band.
         */
        private String fromAmount;
        private String toAmount;
        private String transactionMode;

        public String getFromAmount() {
            return fromAmount;
        }

        public String getToAmount() {
            return toAmount;
        }

        public String getTransactionMode() {
            return transactionMode;
        }
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String currentBalance;
        private String message;
        /**
         * The first eight categories use the base Record, so their elements expose only the four
         * shared columns.
         */
        private List<getmarginrateres_dto.Record> prepaid;
        private List<getmarginrateres_dto.Record> postpaid;
        private List<getmarginrateres_dto.Record> dth;
        private List<getmarginrateres_dto.Record> electricity;
        private List<getmarginrateres_dto.Record> fastag;
        private List<getmarginrateres_dto.Record> gas;
        private List<getmarginrateres_dto.Record> insurance;
        private List<getmarginrateres_dto.Record> pan;
        /**
         * The declared element types decide which extra getters a caller can reach without a cast:
         * dmt and aeps add amountRange, denom adds the band bounds, and payout adds the range and
         * mode.
         */
        private List<getmarginrateres_dto.dmtRecord> dmt;
        private List<getmarginrateres_dto.aepsRecord> aeps;
        private List<getmarginrateres_dto.denomRecord> denom;
        private List<getmarginrateres_dto.payoutRecord> payout;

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
         * Each list getter returns the stored list, not a copy, or null if that category was never
         * filled.
         */
        public List<getmarginrateres_dto.Record> getPrepaid() {
            return prepaid;
        }

        public List<getmarginrateres_dto.Record> getPostpaid() {
            return postpaid;
        }

        public List<getmarginrateres_dto.Record> getDth() {
            return dth;
        }

        public List<getmarginrateres_dto.Record> getElectricity() {
            return electricity;
        }

        public List<getmarginrateres_dto.Record> getFastag() {
            return fastag;
        }

        public List<getmarginrateres_dto.Record> getGas() {
            return gas;
        }

        public List<getmarginrateres_dto.Record> getInsurance() {
            return insurance;
        }

        public List<getmarginrateres_dto.Record> getPan() {
            return pan;
        }

        public List<getmarginrateres_dto.dmtRecord> getDmt() {
            return dmt;
        }

        public List<getmarginrateres_dto.aepsRecord> getAeps() {
            return aeps;
        }

        public List<getmarginrateres_dto.denomRecord> getDenom() {
            return denom;
        }

        public List<getmarginrateres_dto.payoutRecord> getPayout() {
            return payout;
        }
    }
}
