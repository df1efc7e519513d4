/*
 * Models a product catalog tree: a top-level class name, child classes, and under each child a
 * list of products with id, name and thumbnail URL. Every getter maps null strings to "" and null
 * lists to a new empty ArrayList, so callers can iterate without null checks.
 */
package com.galnodor.staff.client.bean;

import java.util.ArrayList;
import java.util.List;

public class ClassDataModel {
    private List<ChildClassListBean> childClassList;
    private String productClassName;


    /**
     * When the field is null, each call returns a fresh list, so anything added to it is lost.
     * When the field is set, the stored list itself is returned, and changes to it affect this
     * object.
     */
    public List<ChildClassListBean> getChildClassList() {
        return childClassList == null ? new ArrayList<>() : childClassList;
    }

    public String getProductClassName() {
        return productClassName == null ? "" : productClassName;
    }

    public static class ChildClassListBean {

        private String productClassName;
        private List<ProductListBean> productList;


        public String getProductClassName() {
            return productClassName == null ? "" : productClassName;
        }

        /**
         * Same rule as getChildClassList: a fresh empty list on null, otherwise the live stored
         * list.
         */
        public List<ProductListBean> getProductList() {
            return productList == null ? new ArrayList<>() : productList;
        }

        public static class ProductListBean {

            private String productId;
            private String productName;
            private String productThumbnailUrl;

            public String getProductId() {
                return productId == null ? "" : productId;
            }

            public String getProductName() {
                return productName == null ? "" : productName;
            }

            public String getProductThumbnailUrl() {
                return productThumbnailUrl == null ? "" : productThumbnailUrl;
            }
        }
    }
}
