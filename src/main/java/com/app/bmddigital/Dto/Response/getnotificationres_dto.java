/*
 * Models a notifications response. MOBILEAPPLICATION gives a response code, a message and a list
 * of Record entries, each a notification text with its add date as a String.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class getnotificationres_dto {
    private getnotificationres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getnotificationres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        private List<getnotificationres_dto.Record> record;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public List<getnotificationres_dto.Record> getRecord() {
            return record;
        }
    }

    public static class Record {
        private String notificationText;
        /**
         * addDate is text, not a date type, so sorting or formatting by date needs parsing by the
         * caller.
         */
        private String addDate;

        public String getNotificationText() {
            return notificationText;
        }

        public String getAddDate() {
            return addDate;
        }
    }
}
