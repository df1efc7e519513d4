/*
 * Holds a city-list response: data version, message, numeric status and grouped entries, each with
 * names, id, a latitude/longitude pair, pinyin parts and cidx integers.
 */
package com.galnodor.staff.client.model;

import java.util.List;

public class AreaCityListModel {

    private String data_version;
    private String message;
    private int status;
    private List<List<ResultBean>> result;

    public static class ResultBean {

        private String fullname;
        private String id;
        private String name;
        private LocationBean location;
        private List<String> pinyin;
        private List<Integer> cidx;

        public static class LocationBean {

            private double lat;
            private double lng;
        }
    }
}
