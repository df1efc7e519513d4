/*
 * Models a list response: a count, plus entries that each hold an id, title, location, polygon
 * string, create and update times, region names, and an XBean of project ids, product class id,
 * radius and type. Callers go through getData, then getUdId or getX, then the XBean getters, most
 * of which map null strings to "".
 */
package com.galnodor.staff.client.bean;

import java.util.ArrayList;
import java.util.List;

public class ERailModel {
    private int count;
    private List<DataBean> data;

    /**
     * Returns a fresh empty list on each call when data is null, so anything added to that list is
     * not kept.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private LocationBean location;
        private String ud_id;
        private String address;
        private String polygon;
        private int create_time;
        private int update_time;
        private String province;
        private String city;
        private String district;
        private XBean x;
        private String tel;
        private int adcode;

        public String getUdId() {
            return ud_id == null ? "" : ud_id;
        }

        /**
         * Returns null when x is absent, unlike the string getters, so callers must check before
         * calling XBean methods.
         */
        public XBean getX() {
            return x;
        }

        public static class LocationBean {

            private Double lat;
            private Double lng;

        }

        public static class XBean {

            private String map_project_id;
            private String product_class_id;
            private String project_id;
            /**
             * An int here, whereas BodyDic stores radius as a double, so passing this value to
             * BodyDic.setRadius widens it without loss.
             */
            private int radius;
            private String type;

            public String getMapProjectId() {
                return map_project_id == null ? "" : map_project_id;
            }

            public String getProductClassId() {
                return product_class_id == null ? "" : product_class_id;
            }

            public String getProjectId() {
                return project_id == null ? "" : project_id;
            }

            public int getRadius() {
                return radius;
            }

            public String getType() {
                return type == null ? "" : type;
            }
        }
    }
}
