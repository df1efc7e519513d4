/*
 * Requests one device's details by id, choosing the path from a category fixed at construction
 * with the same mapping DeleteDeviceRequest uses.
 */
package com.calnonia.firecontrol.api;

public class DeviceDetailRequest extends FirePostRequest {

    private String id;
    private final int deviceCategory;

    public DeviceDetailRequest(int deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getUrlAction() {
        // Only 1, 2 and 3 match a case; every other category, including 0, gets the default path.
        switch (deviceCategory) {
            case 2:
                return "/device/app/host/getFireHostDetailById";
            case 3:
                return "/device/app/signal/getFireSignalDetailById";
            case 1:
                return "/device/app/gateway/getFireGatewayDetailById";
            default:
                return "/device/app/water/getWaterDeviceDetailById";
        }
    }
}
