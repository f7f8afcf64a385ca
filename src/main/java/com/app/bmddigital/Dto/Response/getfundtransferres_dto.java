/*
 * Models a plain transfer result, a response code, current balance and message reached through
 * getMOBILEAPPLICATION; with no setters or constructor, every getter returns null until the fields
 * are filled.
 */
package com.app.bmddigital.Dto.Response;

public class getfundtransferres_dto {
    private getfundtransferres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getfundtransferres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String currentBalance;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }
    }
}
