/*
 * Models a product listing reply: response and message strings plus a list of ProductList entries.
 * Each entry has an id, name, price and images, all held as Strings behind getters only.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class GetProductRes {
    private GetProductRes.MobileApplication mobileApplication;

    public GetProductRes.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        private String message;
        private List<GetProductRes.ProductList> productList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Hands out the internal list itself, so a caller that filters it in place changes what
         * later readers of this object see. It is null when absent.
         */
        public List<GetProductRes.ProductList> getProductList() {
            return productList;
        }
    }

    public static class ProductList {
        private String productId;
        private String productName;
        private String productPrice;
        private String images;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getImages() {
            return images;
        }
    }
}
