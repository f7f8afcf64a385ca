/*
 * Gathers a user identifier, a selectedId, a selectedSettSwitchId, a selected operator identifier,
 * commission text, amount range text, an entered amount and a token, all nested under
 * MOBILEAPPLICATION.
 */
package com.app.bmddigital.Dto.Request;

public class getupdateslabmarginPayout_dto {
    private MOBILEAPPLICATION MOBILEAPPLICATION;

    public getupdateslabmarginPayout_dto(MOBILEAPPLICATION MOBILEAPPLICATION) {
        this.MOBILEAPPLICATION = MOBILEAPPLICATION;
    }

    public static class MOBILEAPPLICATION {
        private String userId;
        private String selectedId;
        private String selectedSettSwitchId;
        private String selectedOperatorId;
        /**
         * commissionText and amountRangeText are raw text, not numbers; neither is parsed, so a
         * malformed entry reaches the request unchanged.
         */
        private String commissionText;
        private String amountRangeText;
        private String enteredAmount;
        private String tokenNumber;

        /**
         * Takes eight String parameters in sequence; keep the order exactly, because swapping two
         * identifiers still compiles.
         */
        public MOBILEAPPLICATION(String userId, String selectedId, String selectedSettSwitchId, String selectedOperatorId, String commissionText, String amountRangeText, String enteredAmount, String tokenNumber) {
            this.userId = userId;
            this.selectedId = selectedId;
            this.selectedSettSwitchId = selectedSettSwitchId;
            this.selectedOperatorId = selectedOperatorId;
            this.commissionText = commissionText;
            this.amountRangeText = amountRangeText;
            this.enteredAmount = enteredAmount;
            this.tokenNumber = tokenNumber;
        }
    }
}
