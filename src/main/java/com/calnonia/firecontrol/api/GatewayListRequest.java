/*
 * Queries the fire gateway list, filtered by gateway code, name, online flag and project id, and
 * posted through FirePostRequest. Each getter returns "" for an unset filter instead of null.
 */
package com.calnonia.firecontrol.api;

/**
 * 获取网关列表
 */
public class GatewayListRequest extends FirePostRequest {
    /** 网关编号 */
    private String gatewayCode;

    /** 网关名称 */
    private String gatewayName;

    /** 是否在线 */
    private String isOnline;

    /** 项目id */
    private String projectId;

    public String getGatewayCode() {
        return gatewayCode == null ? "" : gatewayCode;
    }

    public String getGatewayName() {
        return gatewayName == null ? "" : gatewayName;
    }

    /**
     * The online flag is a String, not a boolean; no accepted values are defined in this class.
     */
    public String getIsOnline() {
        return isOnline == null ? "" : isOnline;
    }

    public String getProjectId() {
        return projectId == null ? "" : projectId;
    }

    public void setGatewayCode(String gatewayCode) {
        this.gatewayCode = gatewayCode;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * The path is fixed; none of the filter fields become part of it.
     */
    @Override
    public String getUrlAction() {
        return "/device/app/gateway/queryFireGateWayList";
    }
}
