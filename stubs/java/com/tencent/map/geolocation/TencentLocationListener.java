// Stands in for the Tencent location SDK (com.tencent.map.geolocation; the served SDK cannot load
// on the JVM): receives a location fix, or the error that stood in its way.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
