/*
 * Carries the filter and paging fields for a camera list query as plain mutable properties, each
 * read and written only through its getter and setter with no checks on the values.
 */
package hik.ebg.livepreview.entry.request;

import androidx.annotation.Keep;

@Keep
public class CameraInfoRequestDTO {

    /**
     * Both paging fields are primitives, so they read 0 until set; nothing here rejects zero or
     * negative values.
     */
    private int pageNo;
    private int pageSize;
    private String cameraName;
    private String pubUtil;
    private String productKey;
    private String deviceName;
    private String projectId;
    private String spaceId;


    public String getCameraName() {
        return cameraName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getPubUtil() {
        return pubUtil;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setPubUtil(String pubUtil) {
        this.pubUtil = pubUtil;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }
}
