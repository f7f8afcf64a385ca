/*
 * Models a mobile plan list: one MOBILEAPPLICATION block with status, message and a list of Result
 * rows, each with talktime, description, validity and rechargeAmount. Values are strings filled
 * only reflectively by field name, null when absent.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class get_plan_res_dto {
    private get_plan_res_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public get_plan_res_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        private List<get_plan_res_dto.Result> result;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Returns the stored list itself, not a copy, so sorting or filtering it in place alters
         * this object's data too.
         */
        public List<get_plan_res_dto.Result> getResult() {
            return result;
        }
    }

    public static class Result {
        private String rechargeTalktime;
        private String rechargeDescription;
        private String rechargeValidity;
        private String rechargeAmount;

        public String getRechargeTalktime() {
            return rechargeTalktime;
        }

        public String getRechargeDescription() {
            return rechargeDescription;
        }

        public String getRechargeValidity() {
            return rechargeValidity;
        }

        public String getRechargeAmount() {
            return rechargeAmount;
        }
    }
}
