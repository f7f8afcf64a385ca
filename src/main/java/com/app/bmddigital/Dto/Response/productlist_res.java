/*
 * Holds a product-list reply: a mobileApplication wrapper with a response, an AddList list of
 * image, web link, title and description items, and a CategoryList list whose entries each own a
 * SubCategory list.
 */
package com.app.bmddigital.Dto.Response;

import java.util.List;

public class productlist_res {
    /**
     * This field is spelled mobileApplication and its type MobileApplication, unlike the
     * MOBILEAPPLICATION wrapper of most sibling replies, so the two shapes are not
     * interchangeable.
     */
    private productlist_res.MobileApplication mobileApplication;

    public productlist_res.MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class AddList {
        private String imageUrl;
        private String webUrl;
        private String title;
        private String description;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }

    public static class CategoryList {
        private String categoryName;
        /**
         * Categories nest two levels deep: MobileApplication.categoryList holds CategoryList
         * entries, and each entry holds its own subCategoryList of SubCategory items; either list
         * may be null when unset.
         */
        private List<productlist_res.SubCategory> subCategoryList;

        public String getCategoryName() {
            return categoryName;
        }

        public List<productlist_res.SubCategory> getSubCategoryList() {
            return subCategoryList;
        }
    }

    public static class MobileApplication {
        private String response;
        private List<productlist_res.AddList> addList;
        private List<productlist_res.CategoryList> categoryList;

        public String getResponse() {
            return response;
        }

        public List<productlist_res.AddList> getAddList() {
            return addList;
        }

        public List<productlist_res.CategoryList> getCategoryList() {
            return categoryList;
        }
    }

    public static class SubCategory {
        private String subCategoryName;
        /**
         * subCategoryId is a String, so identifiers must be compared with equals, not ==.
         */
        private String subCategoryId;
        private String imageUrl;

        public String getSubCategoryName() {
            return subCategoryName;
        }

        public String getSubCategoryId() {
            return subCategoryId;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
