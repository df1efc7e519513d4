/*
 * Carries the camera details parsed from requestCameraIotInfo and requestCreateBrowse responses,
 * as plain mutable fields with getters, setters and a toString. Unlike CameraInfoBean, it is
 * neither Parcelable nor marked @Keep. It also defines no equals, so two instances compare equal
 * only when they are the same object.
 */
package hik.ebg.livepreview.entry.bean;

public class CameraIotInfoBean {

    private String pkId;
    /**
     * Product key and device name are named iotProductKey and iotDeviceName here, while
     * CameraInfoBean uses productKey and deviceName; nothing in this class converts between them.
     */
    private String iotProductKey;
    private String iotDeviceName;
    private String accountId;
    private String createTime;
    private String isFavorited;
    private String isBrowsed;
    /**
     * spacePath is the one field that toString leaves out, so its value never appears in that
     * string.
     */
    private String spacePath;

    public String getSpacePath() {
        return spacePath;
    }

    public void setSpacePath(String spacePath) {
        this.spacePath = spacePath;
    }

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public String getIotProductKey() {
        return iotProductKey;
    }

    public void setIotProductKey(String iotProductKey) {
        this.iotProductKey = iotProductKey;
    }

    public String getIotDeviceName() {
        return iotDeviceName;
    }

    public void setIotDeviceName(String iotDeviceName) {
        this.iotDeviceName = iotDeviceName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(String isFavorited) {
        this.isFavorited = isFavorited;
    }

    public String getIsBrowsed() {
        return isBrowsed;
    }

    public void setIsBrowsed(String isBrowsed) {
        this.isBrowsed = isBrowsed;
    }

    @Override
    public String toString() {
        return "CameraIotInfoBean{" +
                "pkId='" + pkId + '\'' +
                ", iotProductKey='" + iotProductKey + '\'' +
                ", iotDeviceName='" + iotDeviceName + '\'' +
                ", accountId='" + accountId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", isFavorited='" + isFavorited + '\'' +
                ", isBrowsed='" + isBrowsed + '\'' +
                '}';
    }
}
