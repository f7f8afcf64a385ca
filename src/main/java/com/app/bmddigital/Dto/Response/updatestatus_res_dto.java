/*
 * Holds a status-update reply under a mobileApplication wrapper with response, message and
 * autoCredit strings.
 */
package com.app.bmddigital.Dto.Response;

public class updatestatus_res_dto {
    private updatestatus_res_dto.MobileApplication mobileApplication;

    public updatestatus_res_dto.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        private String message;
        /**
         * autoCredit is text, so any flag test compares strings.
         */
        private String autoCredit;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getAutoCredit() {
            return autoCredit;
        }
    }
}
