/*
 * Models a short reply with a status, a message, news text and a banner kept as a raw Gson
 * JsonArray, all inside one MOBILEAPPLICATION block.
 */
package com.app.bmddigital.Dto.Response;

import com.google.gson.JsonArray;

public class getbaldemo_dto {
    private getbaldemo_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public getbaldemo_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        private String news;
        /**
         * Stored untyped, so whoever reads the banner checks each element's shape.
         */
        private JsonArray banner;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getNews() {
            return news;
        }

        public JsonArray getBanner() {
            return banner;
        }
    }
}
