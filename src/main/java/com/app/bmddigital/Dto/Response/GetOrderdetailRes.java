/*
 * Models an order detail reply with response, order status and message strings plus a list of
 * ResultArray entries. Each entry gives a product name, paid amount, quantity, size, color and
 * images. All nested classes expose getters only, so fields stay null until filled reflectively.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class GetOrderdetailRes {
    private GetOrderdetailRes.MobileApplication mobileApplication;

    public GetOrderdetailRes.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        private String orderStatus;
        private String message;
        private List<GetOrderdetailRes.ResultArray> resultArray;

        public String getResponse() {
            return response;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Returns the live internal list, which is null if none was filled. Callers iterating it
         * should guard against null and avoid mutating it in place.
         */
        public List<GetOrderdetailRes.ResultArray> getResultArray() {
            return resultArray;
        }
    }

    public static class ResultArray {
        private String productName;
        private String paidAmount;
        private String quantity;
        private String size;
        private String color;
        private String images;

        public String getProductName() {
            return productName;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSize() {
            return size;
        }

        public String getColor() {
            return color;
        }

        public String getImages() {
            return images;
        }
    }
}
