/*
 * Names a device by productKey and deviceName plus a time window, and serves as the request for
 * both requestPlaybackUrl and requestPlayBackRecordList.
 */
package hik.ebg.livepreview.entry.request;

import androidx.annotation.Keep;

@Keep
public class PlayBackUrlRequestDTO {


    private String productKey;

    /**
     * beginTime and endTime are free-form strings; no format is enforced, and nothing checks that
     * the start comes before the end.
     */
    private String beginTime;

    private String endTime;

    private String deviceName;

    public String getBeginTime() {
        return beginTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }
}
