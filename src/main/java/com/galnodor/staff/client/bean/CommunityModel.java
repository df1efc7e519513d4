/*
 * Mirrors a response made of a status, a message, a count, a request id, a region and a list of
 * places. Each place has an id, title, coordinates, address, category, type, administrative
 * details and a phone number. There are no getters or setters, so the fields are filled and read
 * only through reflection or toString.
 */
package com.galnodor.staff.client.bean;

import java.util.List;

public class CommunityModel {

    private int status;
    private String message;
    private int count;
    private String request_id;
    private RegionBean region;
    private List<DataBean> data;

    @Override
    public String toString() {
        return "CommunityBean{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", count=" + count +
                ", request_id='" + request_id + '\'' +
                ", region=" + region +
                ", data=" + data +
                '}';
    }

    public static class RegionBean {

        private String title;

    }

    /**
     * Each nested level exists only to match the shape of the parsed data; none of them exposes
     * its fields.
     */
    public static class DataBean {

        private String id;
        private String title;
        private LocationBean location;
        private String address;
        private String category;
        private int type;
        private AdInfoBean ad_info;
        private String tel;

        public static class LocationBean {

            private double lat;
            private double lng;

        }

        public static class AdInfoBean {

            private String province;
            private String city;
            private String district;
            private int adcode;

        }
    }
}
