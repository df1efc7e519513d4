/*
 * Holds one device's full details and derives display values from them. Most string getters turn
 * null into an empty string, and the derived getters build on those getters rather than on the raw
 * fields. They produce the heartbeat text from heartTime, an online or offline label with its
 * background and text colour from isOnline, a dash-joined location path from the five space-name
 * levels, and a plain number string from value. Numeric flags and ids are primitives, so absent
 * values read as 0. The label getters use the app's resource class and android.graphics.Color, so
 * they depend on the Android platform.
 */
package com.calnonia.firecontrol.api;

import android.graphics.Color;
import android.text.TextUtils;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.utils.DateUtil;

import java.io.Serializable;
import java.text.DecimalFormat;

public class DeviceDetailResponse implements Serializable {

    private String code;
    private String createTime;
    private String createrId;
    /**
     * An int here, whereas DeviceListRequest carries the category as a String.
     */
    private int deviceCategory;
    private int deviceType;
    private String deviceTypeDesc;
    private int electric;
    private String enclosureName;
    /**
     * The five id and name pairs, oneSpace through fiveSpace, describe one location path level by
     * level; getLocation joins only the names.
     */
    private String fiveSpaceId;
    private String fiveSpaceName;
    private String fourSpaceId;
    private String fourSpaceName;
    private String gatewayCode;
    /**
     * gatewayId and hostId are ints while their codes and names are strings, so unset ids read as
     * 0.
     */
    private int gatewayId;
    private String gatewayName;
    private String gatewayRemark;
    private String hardwareCode;
    /**
     * Stored as text; getHeartTimeFormat parses it as a long before formatting, while createTime
     * and updateTime have no formatted form.
     */
    private String heartTime;
    private String hostCode;
    private int hostId;
    private String hostName;
    private String hostType;
    private String hostTypeDesc;
    /**
     * An int here, while DeviceDetailRequest.setId and DeleteDeviceRequest's id list take Strings,
     * so passing it on needs a conversion.
     */
    private int id;
    private String imei;
    private String imsi;
    /**
     * Int flags; of the three, only isOnline is read by the label getters, which test it against
     * exactly 1.
     */
    private int isFault;
    private int isFire;
    private int isOnline;
    private String loopAddress;
    private String manufacturer;
    private String manufacturerDesc;
    private String messageProtocol;
    private String messageProtocolDesc;
    private String model;
    private String name;
    private int netType;
    private String netTypeDesc;
    private String oneSpaceId;
    private String oneSpaceName;
    private String projectId;
    private String projectName;
    private String remark;
    /**
     * signal and status, like electric, are ints with no range checks here, so unset values read
     * as 0.
     */
    private int signal;
    private int status;
    private String threeSpaceId;
    private String threeSpaceName;
    private String transmissionProtocol;
    private String transmissionProtocolDesc;
    private String twoSpaceId;
    private String twoSpaceName;
    private String unit;
    private String updateTime;
    private String updaterId;
    /**
     * Primitive double, so an unset reading is 0.0, which getValueStr prints as "0".
     */
    private double value;

    public String getCode() {
        // Of the plain field getters, only getEnclosureName and getHardwareCode skip this
        // null-to-empty mapping; every other string getter returns "" instead of null.
        return code == null ? "" : code;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getCreaterId() {
        return createrId == null ? "" : createrId;
    }

    public int getDeviceCategory() {
        return deviceCategory;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceTypeDesc() {
        return deviceTypeDesc == null ? "" : deviceTypeDesc;
    }

    public int getElectric() {
        return electric;
    }

    /**
     * Returns the field as stored, so it can be null.
     */
    public String getEnclosureName() {
        return enclosureName;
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

    public int getGatewayId() {
        return gatewayId;
    }

    public String getGatewayName() {
        return gatewayName == null ? "" : gatewayName;
    }

    public String getGatewayRemark() {
        return gatewayRemark == null ? "" : gatewayRemark;
    }

    /**
     * Returns the raw field, so it can be null.
     */
    public String getHardwareCode() {
        return hardwareCode;
    }

    public String getHeartTime() {
        return heartTime == null ? "" : heartTime;
    }

    public String getHeartTimeFormat() {
        // Checked first because Long.parseLong throws on an empty string; null has already become
        // "" through getHeartTime.
        if (TextUtils.isEmpty(getHeartTime())) {
            return "";
        } else {
            try {
                // Text that is not a whole number within long range, such as "12:30" or "1.5",
                // throws NumberFormatException. The trace is printed and the method falls through
                // to return "", so callers never see the exception.
                return DateUtil.stampToDate(Long.parseLong(getHeartTime()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return "";
        }
    }

    public String getHostCode() {
        return hostCode == null ? "" : hostCode;
    }

    public int getHostId() {
        return hostId;
    }

    public String getHostName() {
        return hostName == null ? "" : hostName;
    }

    public String getHostType() {
        return hostType == null ? "" : hostType;
    }

    public String getHostTypeDesc() {
        return hostTypeDesc == null ? "" : hostTypeDesc;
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

    public int getIsFault() {
        return isFault;
    }

    public int getIsFire() {
        return isFire;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public int getLabelBackgroundColorId() {
        // Only the value 1 counts as online; 0, 2 or any other value takes the offline branch,
        // here and in the two label getters below.
        if (getIsOnline() == 1) {
            return R.drawable.base_bg_color_ebf3e7_radius8;
        } else {
            return R.drawable.base_bg_color_f0f0f0_radius8;
        }
    }

    public String getLabelText() {
        if (getIsOnline() == 1) {
            // Literal Chinese labels for online and offline, not looked up from string resources.
            return "在线";
        } else {
            return "离线";
        }
    }

    /**
     * Despite the Id suffix, this returns a packed ARGB colour int from Color.parseColor, not a
     * resource id, so the result is used as a colour value directly.
     */
    public int getLabelTextColorId() {
        if (getIsOnline() == 1) {
            return Color.parseColor("#357d11");
        } else {
            return Color.parseColor("#434343");
        }
    }

    public String getLocation() {
        // Builds the path from the top level down and stops at the first empty level even if
        // deeper levels are set, so names A, B, empty, D give "A-B". The first level is appended
        // unconditionally, so an empty first name with a second name B gives "-B".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getOneSpaceName());
        if (!TextUtils.isEmpty(getTwoSpaceName())) {
            stringBuilder.append("-");
            stringBuilder.append(getTwoSpaceName());
            if (!TextUtils.isEmpty(getThreeSpaceName())) {
                stringBuilder.append("-");
                stringBuilder.append(getThreeSpaceName());
                if (!TextUtils.isEmpty(getFourSpaceName())) {
                    stringBuilder.append("-");
                    stringBuilder.append(getFourSpaceName());
                    if (!TextUtils.isEmpty(getFiveSpaceName())) {
                        stringBuilder.append("-");
                        stringBuilder.append(getFiveSpaceName());
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    public String getLoopAddress() {
        return loopAddress == null ? "" : loopAddress;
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

    public String getModel() {
        return model == null ? "" : model;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getNetType() {
        return netType;
    }

    public String getNetTypeDesc() {
        return netTypeDesc == null ? "" : netTypeDesc;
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

    public int getSignal() {
        return signal;
    }

    public int getStatus() {
        return status;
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

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public String getUpdaterId() {
        return updaterId == null ? "" : updaterId;
    }

    public double getValue() {
        return value;
    }

    public String getValueStr() {
        // The pattern has no grouping and no fixed decimals, and keeps up to 11 fraction digits
        // rounded half-even: 12.0 gives "12", 3.25 gives "3.25", and 0.5 gives ".5" because no
        // integer digit is required.
        return new DecimalFormat("###################.###########").format(value);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public void setDeviceCategory(int deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceTypeDesc(String deviceTypeDesc) {
        this.deviceTypeDesc = deviceTypeDesc;
    }

    public void setElectric(int electric) {
        this.electric = electric;
    }

    public void setEnclosureName(String enclosureName) {
        this.enclosureName = enclosureName;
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

    public void setGatewayRemark(String gatewayRemark) {
        this.gatewayRemark = gatewayRemark;
    }

    public void setHardwareCode(String hardwareCode) {
        this.hardwareCode = hardwareCode;
    }

    public void setHeartTime(String heartTime) {
        this.heartTime = heartTime;
    }

    public void setHostCode(String hostCode) {
        this.hostCode = hostCode;
    }

    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostType(String hostType) {
        this.hostType = hostType;
    }

    public void setHostTypeDesc(String hostTypeDesc) {
        this.hostTypeDesc = hostTypeDesc;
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

    public void setIsFault(int isFault) {
        this.isFault = isFault;
    }

    public void setIsFire(int isFire) {
        this.isFire = isFire;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setLoopAddress(String loopAddress) {
        this.loopAddress = loopAddress;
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

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public void setNetTypeDesc(String netTypeDesc) {
        this.netTypeDesc = netTypeDesc;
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

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdaterId(String updaterId) {
        this.updaterId = updaterId;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
