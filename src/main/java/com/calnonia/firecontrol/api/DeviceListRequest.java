/*
 * Requests a page of devices, filtered by project, category and keyword, from one fixed path.
 */
package com.calnonia.firecontrol.api;

public class DeviceListRequest extends FirePostRequest {

    /**
     * Held as a String here, unlike the int category given to the detail and delete requests; null
     * reads as "".
     */
    private String deviceCategory;
    private String keyword;
    /**
     * start and limit are primitives with no range checks, so an unset page reads as start 0 and
     * limit 0.
     */
    private int limit;
    private String projectId;
    private int start;

    public String getDeviceCategory() {
        return deviceCategory == null ? "" : deviceCategory;
    }

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    public int getLimit() {
        return limit;
    }

    public String getProjectId() {
        return projectId == null ? "" : projectId;
    }

    public int getStart() {
        return start;
    }

    public void setDeviceCategory(String deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setStart(int start) {
        this.start = start;
    }

    @Override
    public String getUrlAction() {
        return "/device/app/device/queryDeviceList";
    }
}
