/*
 * Describes one city entry with an id, names, pinyin and index lists, and coordinates. Only
 * fullname, id and location have getters, and there are no setters or constructor arguments, so
 * the fields can only be filled by reflection.
 */
package com.galnodor.staff.client.bean;

import java.util.List;

public class AreaCityListModel1 {

    private List<Integer> cidx;
    private String id;
    private String fullname;
    private LocationBean location;
    private String name;
    private List<String> pinyin;

    public String getFullname() {
        return fullname;
    }

    public String getId() {
        return id;
    }

    public LocationBean getLocation() {
        return location;
    }

    /**
     * Uses primitive doubles, so a missing coordinate reads as 0.0 rather than null.
     */
    public static class LocationBean {

        private double lng;
        private double lat;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

}
