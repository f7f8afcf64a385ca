/*
 * Holds a payment-transfer reply with response, balance and message strings, serializable together
 * with its nested wrapper.
 */
package com.app.bmddigital.Dto.Response;

import java.io.Serializable;

public class paymnet_transferres_dto implements Serializable {
    private paymnet_transferres_dto.MOBILEAPPLICATION MOBILEAPPLICATION;

    public paymnet_transferres_dto.MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return MOBILEAPPLICATION;
    }

    /**
     * Must stay Serializable: writing the outer object also writes this field, and a
     * non-serializable value there raises NotSerializableException.
     */
    public static class MOBILEAPPLICATION implements Serializable {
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
