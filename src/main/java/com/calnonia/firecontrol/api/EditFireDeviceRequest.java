/*
 * Carries the editable fields of one device and posts them to an edit path chosen by the category
 * fixed at construction. The same field set serves gateways, hosts, signal modules and water
 * devices. getUrlAction switches on deviceCategory, so new EditFireDeviceRequest(2) goes to the
 * host edit path. String getters return "" for null, and the int fields default to 0. Because the
 * category is final, an instance cannot be pointed at another path later; build a new one for a
 * different kind of device.
 */
package com.calnonia.firecontrol.api;

public class EditFireDeviceRequest extends FirePostRequest {
    private String code;
    /**
     * A raw int, 0 when unset; no mapping to type names is done here.
     */
    private int deviceType;
    private String fiveSpaceId;
    private String fiveSpaceName;
    private String fourSpaceId;
    private String fourSpaceName;
    /**
     * The gateway and host ids are ints that default to 0, so an unset link cannot be told from an
     * id of 0.
     */
    private int gatewayId;
    private int hostId;
    /**
     * The IMEI and IMSI are plain strings, with no format or length check on set.
     */
    private String imei;
    private String imsi;
    private String loopAddress;
    private String manufacturer;
    /**
     * The message and transmission protocols, manufacturer and model are free strings; nothing
     * here checks them against dictionary codes.
     */
    private String messageProtocol;
    private String model;
    private String name;
    /**
     * An int that defaults to 0 when never set.
     */
    private int netType;
    /**
     * Each of the five space levels has an id and a name, set separately; nothing keeps a pair
     * consistent, so changing one means setting both.
     */
    private String oneSpaceId;
    private String oneSpaceName;
    /**
     * The project id and name are also set independently of each other.
     */
    private String projectId;
    private String projectName;
    private String remark;
    private String threeSpaceId;
    private String threeSpaceName;
    private String transmissionProtocol;
    private String twoSpaceId;
    private String twoSpaceName;
    /** 1-网关，2-主机，3-信号器，其他-用水设备 */
    private final int deviceCategory;

    /** @param deviceCategory  1-网关，2-主机，3-信号器，其他-用水设备 */
    public EditFireDeviceRequest(int deviceCategory) {
        // No range check: any int is accepted and only chooses the path in getUrlAction.
        this.deviceCategory = deviceCategory;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public int getDeviceType() {
        return deviceType;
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

    /**
     * Returned as stored, with no null handling needed for an int.
     */
    public int getGatewayId() {
        return gatewayId;
    }

    public int getHostId() {
        return hostId;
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

    public int getNetType() {
        return netType;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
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

    public void setNetType(int netType) {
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

    @Override
    public String getUrlAction() {
        // Only 1, 2 and 3 have their own paths; the switch reads the final field, so the result is
        // the same on every call.
        switch (deviceCategory) {
            case 1:
                return "/device/app/gateway/editFireGateway";
            case 2:
                return "/device/app/host/editFireHost";
            case 3:
                return "/device/app/signal/editFireSignalById";
            // Every value other than 1 to 3 lands here; for example, 4, 0 and -1 all reach the
            // water device path.
            default:
                return "/device/app/water/editWaterDevice";
        }
    }
}
