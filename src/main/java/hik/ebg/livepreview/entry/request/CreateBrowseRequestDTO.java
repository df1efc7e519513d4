/*
 * Groups the deviceName, productKey, operType and spacePath passed to requesCreateBrowse, as plain
 * properties with no validation.
 */
package hik.ebg.livepreview.entry.request;

public class CreateBrowseRequestDTO {
    private String deviceName;
    /**
     * operType is a boxed Integer, so unlike the int fields in the other request classes it stays
     * null rather than 0 when never set.
     */
    private Integer operType;
    private String productKey;
    private String spacePath;

    public String getDeviceName() {
        return deviceName;
    }

    public Integer getOperType() {
        return operType;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getSpacePath() {
        return spacePath;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setOperType(Integer operType) {
        this.operType = operType;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setSpacePath(String spacePath) {
        this.spacePath = spacePath;
    }
}
