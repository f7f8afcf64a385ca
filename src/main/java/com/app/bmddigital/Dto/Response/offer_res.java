/*
 * Holds an offer-list reply: a response, a message and a list of Record entries, each a desc and
 * rs pair of strings.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class offer_res {
    private offer_res.MOBILEAPPLICATION MOBILEAPPLICATION;

    public offer_res.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        private List<offer_res.Record> records;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public List<offer_res.Record> getRecords() {
            return records;
        }
    }

    public static class Record {
        private String desc;
        private String rs;

        /**
         * The getter names getdesc and getrs are all lowercase, unlike the camel-case getters
         * elsewhere, so callers must use them as spelled.
         */
        public String getdesc() {
            return desc;
        }

        public String getrs() {
            return rs;
        }
    }
}
