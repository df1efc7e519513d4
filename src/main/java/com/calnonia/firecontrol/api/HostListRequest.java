/*
 * Request bean holding optional filters (gateway code, ID and name, host code and name, project
 * ID) for a host query; it extends FirePostRequest and overrides getUrlAction with a fixed path.
 * Unlike the two hanging-list requests, it has no start or limit fields.
 */
package com.calnonia.firecontrol.api;

/**
 * 主机列表
 */
public class HostListRequest extends FirePostRequest {
    private String gatewayCode;//网关编码
    /**
     * gatewayId is a String here, while HostListResponse stores the gateway ID as an int.
     */
    private String gatewayId;//网关id
    private String gatewayName;//网关名称
    private String hostCode;//主机代号
    private String hostName;//主机名称
    private String projectId;//项目Id

    /**
     * Each getter maps a null filter to "", so an unset filter reads back as an empty string
     * rather than null.
     */
    public String getGatewayCode() {
        return gatewayCode == null ? "" : gatewayCode;
    }

    public String getGatewayId() {
        return gatewayId == null ? "" : gatewayId;
    }

    public String getGatewayName() {
        return gatewayName == null ? "" : gatewayName;
    }

    public String getHostCode() {
        return hostCode == null ? "" : hostCode;
    }

    public String getHostName() {
        return hostName == null ? "" : hostName;
    }

    public String getProjectId() {
        return projectId == null ? "" : projectId;
    }

    public void setGatewayCode(String gatewayCode) {
        this.gatewayCode = gatewayCode;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public void setHostCode(String hostCode) {
        this.hostCode = hostCode;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public String getUrlAction() {
        return "/device/app/host/queryFireHostList";
    }
}
