/*
 * Holds one gateway record as a Serializable bean: identity, owning project, a five-level space
 * hierarchy, device type, manufacturer, transmission and message protocols, status flags and audit
 * fields. Every String getter turns a null field into an empty string, so callers can use the
 * result without a null check, while the setters store whatever they are given, null included.
 * getLocation reads those null-safe getters and joins the space names into one hyphen-separated
 * path. The isSelect flag sits beside the record data and is read and written only through
 * isSelect and setSelect.
 */
package com.calnonia.firecontrol.api;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 网关列表
 */
public class GatewayListResponse implements Serializable {
    /**
     * Primitive int, so an unset id reads as 0 rather than null, and getId returns it unchanged.
     */
    private int id;//网关ID
    private String code;//网关编码
    private String name;//网关名称
    private String manufacturerDesc;//厂商编码描述
    private String manufacturer;//厂商编码
    private String projectName;//项目名称
    private String projectId;//项目id
    private String oneSpaceId;//一级空间Id
    private String oneSpaceName;//一级空间名称
    private String twoSpaceId;//二级空间Id
    private String twoSpaceName;//二级空间名称
    private String threeSpaceId;//三级空间Id
    private String threeSpaceName;//三级空间名称
    private String fourSpaceId;//四级空间Id
    private String fourSpaceName;//四级空间名称
    private String fiveSpaceId;//五级空间Id
    private String fiveSpaceName;//五级空间名称
    /**
     * deviceType is an int set apart from its text form deviceTypeDesc; nothing in this class
     * keeps the two consistent.
     */
    private int deviceType;//设备类型
    private String deviceTypeDesc;//设备类型描述
    /**
     * isOnline, isFault and isFire are plain ints with no null fallback; nothing in this class
     * interprets their values, and all three default to 0.
     */
    private int isOnline;//是否在线
    private int isFault;//故障
    private String transmissionProtocol;//传输协议编码
    private String transmissionProtocolDesc;//传输协议编码描述
    private String messageProtocol;//消息协议编码
    private String messageProtocolDesc;//消息协议编码描述
    private int isFire;//火警
    private String createrId;//创建者id
    /**
     * Audit and heartbeat times are kept as Strings here, unlike HostListResponse, which stores
     * createTime and updateTime as long.
     */
    private String createTime;//创建时间
    private String updaterId;//修改者id
    private String updateTime;//修改时间
    private String heartTime;//心跳时间

    /**
     * Boolean that defaults to false; it is independent of every other field, and only isSelect
     * and setSelect touch it.
     */
    private boolean isSelect;//选中

    /**
     * Same pattern as every String getter in this class: a null field yields "" and never null, so
     * the value can be appended or compared directly.
     */
    public String getCode() {
        return code == null ? "" : code;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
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

    public String getHeartTime() {
        return heartTime == null ? "" : heartTime;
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
     * Builds a hyphen-joined location path from the space names, outermost first. Each deeper
     * level is appended only if the level before it was non-empty, so the first empty name ends
     * the path. Example: one="A", two="B", three="", four="D" gives "A-B"; "D" is dropped because
     * level three is empty. With all five set, the result is "A-B-C-D-E".
     */
    public String getLocation() {
        StringBuilder location = new StringBuilder();
        // Level one is appended without any check, so when it is empty and level two is set, the
        // result starts with a hyphen, e.g. "-B".
        location.append(getOneSpaceName());
        // TextUtils.isEmpty treats null and "" alike, but the getters have already turned null
        // into "", so in practice only "" stops the chain.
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
        // Never null: when every name is empty the result is "".
        return location.toString();
    }

    public String getManufacturer() {
        return manufacturer == null ? "" : manufacturer;
    }

    public String getManufacturerDesc() {
        return manufacturerDesc == null ? "" : manufacturerDesc;
    }

    public String getMessageProtocol() {
        return messageProtocol == null ? "" : messageProtocol;
    }

    public String getMessageProtocolDesc() {
        return messageProtocolDesc == null ? "" : messageProtocolDesc;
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

    public String getTransmissionProtocol() {
        return transmissionProtocol == null ? "" : transmissionProtocol;
    }

    public String getTransmissionProtocolDesc() {
        return transmissionProtocolDesc == null ? "" : transmissionProtocolDesc;
    }

    public String getTwoSpaceId() {
        return twoSpaceId == null ? "" : twoSpaceId;
    }

    public String getTwoSpaceName() {
        return twoSpaceName == null ? "" : twoSpaceName;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public String getUpdaterId() {
        return updaterId == null ? "" : updaterId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Setters assign directly, with no trimming or null checks; the null-to-empty conversion
     * happens only when a value is read.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(String createTime) {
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

    public void setHeartTime(String heartTime) {
        this.heartTime = heartTime;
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

    public void setMessageProtocol(String messageProtocol) {
        this.messageProtocol = messageProtocol;
    }

    public void setMessageProtocolDesc(String messageProtocolDesc) {
        this.messageProtocolDesc = messageProtocolDesc;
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

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setThreeSpaceId(String threeSpaceId) {
        this.threeSpaceId = threeSpaceId;
    }

    public void setThreeSpaceName(String threeSpaceName) {
        this.threeSpaceName = threeSpaceName;
    }

    public void setTransmissionProtocol(String transmissionProtocol) {
        this.transmissionProtocol = transmissionProtocol;
    }

    public void setTransmissionProtocolDesc(String transmissionProtocolDesc) {
        this.transmissionProtocolDesc = transmissionProtocolDesc;
    }

    public void setTwoSpaceId(String twoSpaceId) {
        this.twoSpaceId = twoSpaceId;
    }

    public void setTwoSpaceName(String twoSpaceName) {
        this.twoSpaceName = twoSpaceName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdaterId(String updaterId) {
        this.updaterId = updaterId;
    }
}
