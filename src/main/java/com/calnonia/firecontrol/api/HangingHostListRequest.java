/*
 * Request bean that carries a gateway ID together with start and limit paging values; it extends
 * FirePostRequest and overrides getUrlAction to name its endpoint.
 */
package com.calnonia.firecontrol.api;

/**
 * 当前挂载信息
 */
public class HangingHostListRequest extends FirePostRequest {
    private String gatewayId;//网关id
    /**
     * start and limit are ints that the setters never check, so unset values stay 0 and negative
     * values pass through as given.
     */
    private int limit;//最大值
    private int start;//起始位置

    public String getGatewayId() {
        return gatewayId == null ? "" : gatewayId;
    }

    public int getLimit() {
        return limit;
    }

    public int getStart() {
        return start;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setStart(int start) {
        this.start = start;
    }

    @Override
    public String getUrlAction() {
        return "/device/app/gateway/getHostByGatewayList";
    }
}
