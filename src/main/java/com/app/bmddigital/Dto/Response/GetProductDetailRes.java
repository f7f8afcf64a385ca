/*
 * Models a product detail reply: response and message strings plus one ProductDetails object. That
 * object holds a name, price, shipping charge, description and images, a list of size strings, and
 * a list of Color entries pairing a color name with an image link. Only getters exist, so every
 * field is null until set reflectively.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class GetProductDetailRes {
    private GetProductDetailRes.MobileApplication mobileApplication;

    public GetProductDetailRes.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class Color {
        private String colorName;
        private String imageLink;

        public String getColorName() {
            return colorName;
        }

        public String getImageLink() {
            return imageLink;
        }
    }

    public static class MobileApplication {
        private String response;
        private String message;
        private GetProductDetailRes.ProductDetails productDetails;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public GetProductDetailRes.ProductDetails getProductDetails() {
            return productDetails;
        }
    }

    public static class ProductDetails {
        private String productName;
        private String productPrice;
        private String shippingCharge;
        private String description;
        private String images;
        /**
         * Sizes are plain Strings in a List, so a product offering S and M yields two entries.
         * Colors use the Color type so each can carry an image link.
         */
        private List<String> size;
        private List<GetProductDetailRes.Color> color;

        public String getProductName() {
            return productName;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getShippingCharge() {
            return shippingCharge;
        }

        public String getDescription() {
            return description;
        }

        public String getImages() {
            return images;
        }

        public List<String> getSize() {
            return size;
        }

        /**
         * Returns the stored list reference directly, so edits made by a caller alter this
         * object's data.
         */
        public List<GetProductDetailRes.Color> getColor() {
            return color;
        }
    }
}
