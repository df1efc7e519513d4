/*
 * Describes the stream to request a video URL for: the device's productKey and deviceName, the
 * project id, a scheme string and a streamType number.
 */
package hik.ebg.livepreview.entry.request;

import androidx.annotation.Keep;

@Keep
public class VideoUrlRequestDTO {


    private String productKey;

    private String scheme;

    /**
     * streamType is a primitive int and defaults to 0 when not set, while scheme has no default
     * and stays null.
     */
    private int streamType;

    private String deviceName;

    private String projectId;

    public String getDeviceName() {
        return deviceName;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getScheme() {
        return scheme;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }
}
