/*
 * Asks for devices to be deleted by id, choosing the delete path from a device category fixed at
 * construction.
 */
package com.calnonia.firecontrol.api;

import java.util.ArrayList;
import java.util.List;

public class DeleteDeviceRequest extends FirePostRequest {

    private List<String> idList;
    private String projectId;
    /**
     * Final and set only by the constructor, so one instance always targets the same path.
     */
    private final int deviceCategory;

    public DeleteDeviceRequest(int deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public List<String> getIdList() {
        // With no list set, each call returns a fresh empty list, so adding to the result stores
        // nothing in this request.
        return idList == null ? new ArrayList<String>() : idList;
    }

    public String getProjectId() {
        return projectId == null ? "" : projectId;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public String getUrlAction() {
        // Categories 1, 2 and 3 each have their own path; any other value, such as 0 or 4, takes
        // the default path.
        switch (deviceCategory) {
            case 2:
                return "/device/app/host/delFireHostById";
            case 3:
                return "/device/app/signal/delFireSignalById";
            case 1:
                return "/device/app/gateway/delFireGatewayById";
            default:
                return "/device/app/water/delWaterDeviceById";
        }
    }
}
