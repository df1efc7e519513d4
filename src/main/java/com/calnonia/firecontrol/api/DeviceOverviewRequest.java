/*
 * A FirePostRequest with no fields of its own, sent to the device overview query path.
 */
package com.calnonia.firecontrol.api;

public class DeviceOverviewRequest extends FirePostRequest {

    @Override
    public String getUrlAction() {
        return "/device/app/appHome/queryDeviceOverview";
    }
}
