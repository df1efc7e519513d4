/*
 * Holds project ids, names, an adcode and a lng/lat location, with no accessors declared.
 */
package com.galnodor.staff.client.bean;

public class XiaoquListModel {


    private LocationBean location;
    private String projectName;
    private String id;
    private String yrProjectName;
    private String adcode;
    private String srcYrProjectId;

    public static class LocationBean {

        private double lng;
        private double lat;
    }
}
