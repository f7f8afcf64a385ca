/*
 * Models a cart reply with response, total amount and message strings plus a list of Result rows.
 * Each row has a product name, price, quantity, shipping charge, images and cart item id. Every
 * value, numeric or not, is a String, and no field can be set except through reflection.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class GetCartRes {
    private GetCartRes.MobileApplication mobileApplication;

    public GetCartRes.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        /**
         * The total is text, for example "499.00". Nothing here ties it to the rows, so summing
         * quantity times price from getResult would mean parsing each String.
         */
        private String totalAmount;
        private List<GetCartRes.Result> result;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public List<GetCartRes.Result> getResult() {
            return result;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class Result {
        private String productName;
        private String productPrice;
        private String quantity;
        private String shippingCharge;
        private String images;
        private String cartItemId;

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getShippingCharge() {
            return shippingCharge;
        }

        public String getImages() {
            return images;
        }

        public String getCartItemId() {
            return cartItemId;
        }
    }
}
