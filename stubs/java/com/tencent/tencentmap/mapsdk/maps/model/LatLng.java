// Stands in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps; not loadable on a JVM):
// a point on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

public class LatLng {
    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
