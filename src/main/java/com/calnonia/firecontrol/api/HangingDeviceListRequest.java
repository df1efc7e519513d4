/*
 * Request bean that carries a host ID together with start and limit paging values, and names its
 * endpoint by overriding getUrlAction from FirePostRequest.
 */
package com.calnonia.firecontrol.api;

/**
 * 挂载设备列表
 */
public class HangingDeviceListRequest extends FirePostRequest {
    private String hostId;//主机ID
    private int limit;//最大值
    private int start;//起始位置

    public String getHostId() {
        return hostId == null ? "" : hostId;
    }

    public int getLimit() {
        return limit;
    }

    public int getStart() {
        return start;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setStart(int start) {
        this.start = start;
    }

    @Override
    public String getUrlAction() {
        // A fixed path that stays the same whatever hostId, start and limit hold.
        return "/device/app/host/getSignalByHostList";
    }
}
