/*
 * Builds a request body from ids, a type, a radius and a location, all supplied through setters.
 * Only radius and location can be read back here. The strings start as "" and radius starts at 0,
 * while location stays null until setLocation is called.
 */
package com.galnodor.staff.client.bean;

public class BodyDic {
    private String estateScopeId = "";
    private String product_class_id = "";
    private String project_id = "";
    private String map_project_id = "";
    private String type = "";
    private double radius = 0;
    private LocationBean location;

    public LocationBean getLocation() {
        return location;
    }

    public double getRadius() {
        return radius;
    }

    public void setEstateScopeId(String estateScopeId) {
        this.estateScopeId = estateScopeId;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    /**
     * The camelCase setters write snake_case fields, so a field-based serializer would emit
     * map_project_id, product_class_id and project_id.
     */
    public void setMapProjectId(String map_project_id) {
        this.map_project_id = map_project_id;
    }

    public void setProductClassId(String product_class_id) {
        this.product_class_id = product_class_id;
    }

    public void setProjectId(String project_id) {
        this.project_id = project_id;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Uses boxed Double, so lat and lng may be null, and unboxing a null getter result throws
     * NullPointerException. The constructor takes lat first, then lng.
     */
    public static class LocationBean {
        private Double lat;
        private Double lng;

        public LocationBean(Double lat, Double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }
    }
}
