// Stands in for the Tencent location SDK (com.tencent.map.geolocation; the served SDK cannot load
// on the JVM): what a location request asks for.
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    private int requestLevel;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public int getRequestLevel() {
        return requestLevel;
    }
}
