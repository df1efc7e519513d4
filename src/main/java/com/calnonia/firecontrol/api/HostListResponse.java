/*
 * Serializable bean for one host record: identity, project, a five-level space hierarchy, device
 * and host type, manufacturer, status flags, owning gateway and audit fields. String getters
 * return "" for null fields, setters store values unchanged, and getLocation joins the space names
 * through those getters. Its getLocation follows the same rules as the one in GatewayListResponse.
 */
package com.calnonia.firecontrol.api;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 主机列表
 */
public class HostListResponse implements Serializable {
    /**
     * Unset int fields such as id read as 0.
     */
    private int id;//主机id
    private String code;//主机编码
    private String projectId;//项目id
    private String projectName;//项目名称
    private String name;//主机名称
    private String oneSpaceId;// 一级空间ID
    private String oneSpaceName;//一级空间名称
    private String twoSpaceId;//二级空间ID
    private String twoSpaceName;//二级空间名称
    private String threeSpaceId;//三级空间ID
    private String threeSpaceName;//三级空间名称
    private String fourSpaceId;//四级空间ID
    private String fourSpaceName;//四级空间名称
    private String fiveSpaceId;//五级空间ID
    private String fiveSpaceName;//五级空间名称
    /**
     * deviceType is an int set apart from its text form deviceTypeDesc; nothing here keeps the two
     * consistent.
     */
    private int deviceType;//设备类型ID
    private String deviceTypeDesc;//设备类型描述
    private String manufacturerDesc;//厂商编码描述
    private String manufacturer;//厂商编码
    /**
     * isOnline, isFault and isFire are ints whose values this class never interprets; each
     * defaults to 0.
     */
    private int isOnline;//是否在线
    private int isFault;//故障
    /**
     * The owning gateway ID is an int here, while the gateway request classes carry gateway IDs as
     * Strings; any conversion between the two is left to the caller.
     */
    private int gatewayId;//所属网关id
    private String gatewayCode;//所属网关编码
    private String gatewayName;//所属网关名称
    /**
     * hostType and deviceType are both ints returned unchanged; nothing here relates one to the
     * other.
     */
    private int hostType;//主机类型
    private int isFire;//火警
    /**
     * createTime and updateTime are longs that default to 0 when absent, and their getters return
     * them raw, with no formatting.
     */
    private long createTime;//创建时间
    private String createrId;//创建者id
    private long updateTime;//修改时间
    private String updaterId;//修改者id

    /**
     * Null-to-empty pattern shared by each String getter, so a String getter never hands null to
     * its caller.
     */
    public String getCode() {
        return code == null ? "" : code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreaterId() {
        return createrId == null ? "" : createrId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceTypeDesc() {
        return deviceTypeDesc == null ? "" : deviceTypeDesc;
    }

    public String getFiveSpaceId() {
        return fiveSpaceId == null ? "" : fiveSpaceId;
    }

    public String getFiveSpaceName() {
        return fiveSpaceName == null ? "" : fiveSpaceName;
    }

    public String getFourSpaceId() {
        return fourSpaceId == null ? "" : fourSpaceId;
    }

    public String getFourSpaceName() {
        return fourSpaceName == null ? "" : fourSpaceName;
    }

    public String getGatewayCode() {
        return gatewayCode == null ? "" : gatewayCode;
    }

    /**
     * Returned unchanged, and 0 when no gateway ID was set.
     */
    public int getGatewayId() {
        return gatewayId;
    }

    public String getGatewayName() {
        return gatewayName == null ? "" : gatewayName;
    }

    public int getHostType() {
        return hostType;
    }

    public int getId() {
        return id;
    }

    public int getIsFault() {
        return isFault;
    }

    public int getIsFire() {
        return isFire;
    }

    public int getIsOnline() {
        return isOnline;
    }

    /**
     * Joins the space names with hyphens from level one downward, stopping at the first empty
     * level after level one. Example: one="Park", two="Block 3", three="F2", four and five empty
     * gives "Park-Block 3-F2"; if three were empty instead, a set level four would still be
     * skipped.
     */
    public String getLocation() {
        StringBuilder location = new StringBuilder();
        // Level one is always appended, even when empty, so an empty level one with a set level
        // two yields a leading hyphen such as "-Block 3".
        location.append(getOneSpaceName());
        // TextUtils.isEmpty returns true for both null and "", but since the getters never return
        // null, only "" stops the chain here.
        if (!TextUtils.isEmpty(getTwoSpaceName())) {
            location.append("-");
            location.append(getTwoSpaceName());
            if (!TextUtils.isEmpty(getThreeSpaceName())) {
                location.append("-");
                location.append(getThreeSpaceName());
                if (!TextUtils.isEmpty(getFourSpaceName())) {
                    location.append("-");
                    location.append(getFourSpaceName());
                    if (!TextUtils.isEmpty(getFiveSpaceName())) {
                        location.append("-");
                        location.append(getFiveSpaceName());
                    }
                }
            }
        }
        // Returns "" when no level has a name, never null.
        return location.toString();
    }

    public String getManufacturer() {
        return manufacturer == null ? "" : manufacturer;
    }

    public String getManufacturerDesc() {
        return manufacturerDesc == null ? "" : manufacturerDesc;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getOneSpaceId() {
        return oneSpaceId == null ? "" : oneSpaceId;
    }

    public String getOneSpaceName() {
        return oneSpaceName == null ? "" : oneSpaceName;
    }

    public String getProjectId() {
        return projectId == null ? "" : projectId;
    }

    public String getProjectName() {
        return projectName == null ? "" : projectName;
    }

    public String getThreeSpaceId() {
        return threeSpaceId == null ? "" : threeSpaceId;
    }

    public String getThreeSpaceName() {
        return threeSpaceName == null ? "" : threeSpaceName;
    }

    public String getTwoSpaceId() {
        return twoSpaceId == null ? "" : twoSpaceId;
    }

    public String getTwoSpaceName() {
        return twoSpaceName == null ? "" : twoSpaceName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUpdaterId() {
        return updaterId == null ? "" : updaterId;
    }

    /**
     * Setters do no validation; a null stored here is hidden by the matching getter.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Accepts any long; no unit or range is checked.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceTypeDesc(String deviceTypeDesc) {
        this.deviceTypeDesc = deviceTypeDesc;
    }

    public void setFiveSpaceId(String fiveSpaceId) {
        this.fiveSpaceId = fiveSpaceId;
    }

    public void setFiveSpaceName(String fiveSpaceName) {
        this.fiveSpaceName = fiveSpaceName;
    }

    public void setFourSpaceId(String fourSpaceId) {
        this.fourSpaceId = fourSpaceId;
    }

    public void setFourSpaceName(String fourSpaceName) {
        this.fourSpaceName = fourSpaceName;
    }

    public void setGatewayCode(String gatewayCode) {
        this.gatewayCode = gatewayCode;
    }

    public void setGatewayId(int gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public void setHostType(int hostType) {
        this.hostType = hostType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFault(int isFault) {
        this.isFault = isFault;
    }

    public void setIsFire(int isFire) {
        this.isFire = isFire;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setManufacturerDesc(String manufacturerDesc) {
        this.manufacturerDesc = manufacturerDesc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOneSpaceId(String oneSpaceId) {
        this.oneSpaceId = oneSpaceId;
    }

    public void setOneSpaceName(String oneSpaceName) {
        this.oneSpaceName = oneSpaceName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setThreeSpaceId(String threeSpaceId) {
        this.threeSpaceId = threeSpaceId;
    }

    public void setThreeSpaceName(String threeSpaceName) {
        this.threeSpaceName = threeSpaceName;
    }

    public void setTwoSpaceId(String twoSpaceId) {
        this.twoSpaceId = twoSpaceId;
    }

    public void setTwoSpaceName(String twoSpaceName) {
        this.twoSpaceName = twoSpaceName;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdaterId(String updaterId) {
        this.updaterId = updaterId;
    }
}
