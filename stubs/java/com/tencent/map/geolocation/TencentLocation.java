// Stands in for the Tencent location SDK (com.tencent.map.geolocation): Central serves
// TencentLocationSdk-openplatform, but its classes fail the JVM's bytecode verification and it needs
// an Android-only native library. A fix reported by the device's location service.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();

    double getAltitude();

    float getAccuracy();

    /** The city the fix lies in (the device's geocoder), or null. */
    String getCity();

    /** The city's code as the geocoder gives it (its postal code), or null. */
    String getCityCode();

    /** The place names of the fix, as the device's geocoder gives them; empty when it has none. */
    String getName();

    String getAddress();

    String getNation();

    String getProvince();

    String getDistrict();

    String getStreet();

    String getStreetNo();

    String getTown();

    String getVillage();
}
