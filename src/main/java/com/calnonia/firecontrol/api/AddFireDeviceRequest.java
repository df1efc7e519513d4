/*
 * Holds the form for registering or editing one fire device and picks the endpoint it is sent to.
 * The two final fields are set at construction and decide which of eight paths getUrlAction
 * returns. The mutable fields carry device, protocol, project and five-level space data. Every
 * String getter except getEnclosureId turns null into an empty string, and the int fields read as
 * 0 until set.
 */
package com.calnonia.firecontrol.api;

/**
 * 入库登记接口
 * {网关}
 * <p>
 * {消防主机}
 * <p>
 * {信号器}
 */
public class AddFireDeviceRequest extends FirePostRequest {

    /**
     * An unset String field stays null here; every getter except getEnclosureId reports it as an
     * empty string.
     */
    private String code;
    private String deviceType;
    private String enclosureId;
    private String fiveSpaceId;
    private String fiveSpaceName;
    private String fourSpaceId;
    private String fourSpaceName;
    /**
     * gatewayId, hostId and id are primitives, so an unset value reads as 0, never null.
     */
    private int gatewayId;
    private int hostId;
    private String hostType;
    private int id;
    private String imei;
    private String imsi;
    private String loopAddress;
    private String manufacturer;
    private String messageProtocol;
    private String model;
    private String name;
    private String netType;
    private String oneSpaceId;
    private String oneSpaceName;
    private String projectId;
    private String projectName;
    private String remark;
    private String threeSpaceId;
    private String threeSpaceName;
    private String transmissionProtocol;
    private String twoSpaceId;
    private String twoSpaceName;


    /**
     * Selects the endpoint family in getUrlAction: 1, 2 and 3 pick the gateway, host and signal
     * paths. Any other value, including 0 or a negative number, falls to the water-device path.
     */
    private final int deviceCategory;
    /**
     * True switches getUrlAction from the add paths to the edit paths. Both fields are final, so a
     * request cannot change its category or mode after construction.
     */
    private final boolean isEdit;

    /**
     * Creates an add request by delegating with isEdit set to false, so getUrlAction returns one
     * of the four add paths.
     */
    public AddFireDeviceRequest(int deviceCategory) {
        this(deviceCategory, false);
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getDeviceType() {
        return deviceType == null ? "" : deviceType;
    }

    /**
     * Unlike the other String getters, this returns the field unchanged, so it yields null when
     * setEnclosureId was never called or was given null.
     */
    public String getEnclosureId() {
        return enclosureId;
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

    public int getGatewayId() {
        return gatewayId;
    }

    public int getHostId() {
        return hostId;
    }

    public String getHostType() {
        return hostType == null ? "" : hostType;
    }

    public int getId() {
        return id;
    }

    public String getImei() {
        return imei == null ? "" : imei;
    }

    public String getImsi() {
        return imsi == null ? "" : imsi;
    }

    public String getLoopAddress() {
        return loopAddress == null ? "" : loopAddress;
    }

    public String getManufacturer() {
        return manufacturer == null ? "" : manufacturer;
    }

    public String getMessageProtocol() {
        return messageProtocol == null ? "" : messageProtocol;
    }

    public String getModel() {
        return model == null ? "" : model;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getNetType() {
        return netType == null ? "" : netType;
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

    public String getRemark() {
        return remark == null ? "" : remark;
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

    public String getTwoSpaceId() {
        return twoSpaceId == null ? "" : twoSpaceId;
    }

    public String getTwoSpaceName() {
        return twoSpaceName == null ? "" : twoSpaceName;
    }

    /**
     * Overrides the FirePostRequest method with a path chosen from the two final fields. isEdit is
     * checked first, so an edit request never reaches the add switch. For example, new
     * AddFireDeviceRequest(2, true) returns the host edit path, and new AddFireDeviceRequest(7)
     * returns the water add path because 7 matches no case.
     */
    @Override
    public String getUrlAction() {
        if (isEdit) {
            switch (deviceCategory) {
                case 1:
                    return "/device/app/gateway/editFireGateway";
                case 2:
                    return "/device/app/host/editFireHost";
                case 3:
                    // The signal edit path ends in ById, while the gateway and host edit paths do
                    // not.
                    return "/device/app/signal/editFireSignalById";
                // Catches every category other than 1 to 3, so an unexpected value maps to the
                // water edit endpoint instead of raising an error.
                default:
                    return "/device/app/water/editWaterDevice";
            }
        }
        switch (deviceCategory) {
            case 1:
                return "/device/app/gateway/addFireGateway";
            case 2:
                return "/device/app/host/addFireHost";
            case 3:
                return "/device/app/signal/addFireSignal";
            // Same fallback as the edit switch: any category outside 1 to 3 is treated as a water
            // device.
            default:
                return "/device/app/water/addWaterDevice";
        }
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEnclosureId(String enclosureId) {
        this.enclosureId = enclosureId;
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

    public void setGatewayId(int gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    public void setHostType(String hostType) {
        this.hostType = hostType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setLoopAddress(String loopAddress) {
        this.loopAddress = loopAddress;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMessageProtocol(String messageProtocol) {
        this.messageProtocol = messageProtocol;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetType(String netType) {
        this.netType = netType;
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

    public void setRemark(String remark) {
        this.remark = remark;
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

    public void setTwoSpaceId(String twoSpaceId) {
        this.twoSpaceId = twoSpaceId;
    }

    public void setTwoSpaceName(String twoSpaceName) {
        this.twoSpaceName = twoSpaceName;
    }

    /**
     * Full constructor that takes both routing values; the one-argument form delegates here.
     */
    public AddFireDeviceRequest(int deviceCategory, boolean isEdit) {
        this.deviceCategory = deviceCategory;
        this.isEdit = isEdit;
    }
}
