/*
 * Models a profit report as one MOBILEAPPLICATION block with status, message and a list of Record
 * rows pairing an operatorName with its operatorCommission string.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class get_profitreportres_dto {
    private get_profitreportres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public get_profitreportres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        private List<get_profitreportres_dto.Record> record;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public List<get_profitreportres_dto.Record> getRecord() {
            return record;
        }
    }

    public static class Record {
        private String operatorName;
        /**
         * Kept as text; summing commissions across rows needs each value parsed, and one null or
         * malformed entry breaks the total.
         */
        private String operatorCommission;

        public String getOperatorName() {
            return operatorName;
        }

        public String getOperatorCommission() {
            return operatorCommission;
        }
    }
}
