// Stands in for the Tencent location SDK (com.tencent.map.geolocation; the served SDK cannot load
// on the JVM): what a location request asks for.
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    private int requestLevel;
    private long interval = 10000;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public int getRequestLevel() {
        return requestLevel;
    }
}
