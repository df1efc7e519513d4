/*
 * Carries one device search result that can be serialized, for example into an Intent or Bundle.
 * String getters return "" for unset fields. The getters also derive display values: an online or
 * offline label with its background and text color resources, chosen from isOnline, and a location
 * path joined from up to five space-level names. int fields stay 0 when never set, so 0 cannot be
 * told apart from missing.
 */
package com.calnonia.firecontrol.api;

import android.text.TextUtils;

import com.calnonia.firecontrol.R;

import java.io.Serializable;

public class SearchResultResponse implements Serializable {

    /**
     * Each space level has an id and a name; only the names feed getLocation.
     */
    private String code;
    private int deviceCategory;
    private String deviceCode;
    private String deviceName;
    private String deviceTypeName;
    private String fiveSpaceId;
    private String fiveSpaceName;
    private String fourSpaceId;
    private String fourSpaceName;
    private int gatewayId;
    private int hostId;
    private String id;
    /**
     * The four is* flags are plain ints; only isOnline is read here, and only the value 1 counts
     * as true.
     */
    private int isAlarm;
    private int isFault;
    private int isFire;
    private int isOnline;
    private String name;
    private String oneSpaceId;
    private String oneSpaceName;
    private String projectId;
    private String projectName;
    private String remark;
    private int systemCategory;
    private String threeSpaceId;
    private String threeSpaceName;
    private String twoSpaceId;
    private String twoSpaceName;

    public String getCode() {
        return null == code ? "" : code;
    }

    public int getDeviceCategory() {
        return deviceCategory;
    }

    public String getDeviceCode() {
        return null == deviceCode ? "" : deviceCode;
    }

    /**
     * Falls back to getName() rather than "", so a result with only name set still shows a device
     * name. If both are null the result is "".
     */
    public String getDeviceName() {
        return null == deviceName ? getName() : deviceName;
    }

    public String getDeviceTypeName() {
        return null == deviceTypeName ? "" : deviceTypeName;
    }

    public String getFiveSpaceId() {
        return null == fiveSpaceId ? "" : fiveSpaceId;
    }

    public String getFiveSpaceName() {
        return null == fiveSpaceName ? "" : fiveSpaceName;
    }

    public String getFourSpaceId() {
        return null == fourSpaceId ? "" : fourSpaceId;
    }

    public String getFourSpaceName() {
        return null == fourSpaceName ? "" : fourSpaceName;
    }

    public int getGatewayId() {
        return gatewayId;
    }

    public int getHostId() {
        return hostId;
    }

    public String getId() {
        return null == id ? "" : id;
    }

    public int getIsAlarm() {
        return isAlarm;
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
     * The three label getters use the same test: isOnline == 1 picks the online look, and any
     * other value (0, -1, 2) picks the offline look. A change to that rule must be made in all
     * three to keep text, color and background matching.
     */
    public int getLabelBackgroundColorId() {
        if (getIsOnline() == 1) {
            return R.drawable.base_bg_color_ebf3e7_radius8;
        } else {
            return R.drawable.base_bg_color_f0f0f0_radius8;
        }
    }

    /**
     * Returns "在线" (online) only for isOnline == 1 and "离线" (offline) for every other value.
     */
    public String getLabelText() {
        if (getIsOnline() == 1) {
            return "在线";
        }
        return "离线";
    }

    /**
     * Returns a color resource id, not a color value, so it must be resolved through resources
     * before use.
     */
    public int getLabelTextColorId() {
        if (getIsOnline() == 1) {
            return R.color.color_357d11;
        }
        return R.color.color_434343;
    }

    /**
     * Builds "one-two-three-four-five", adding each deeper level only when every level above it
     * from level two on was non-empty. For example one="A", two="B", three="", four="C" gives
     * "A-B": four is never reached. Level one is always appended, even when empty, so one="" and
     * two="B" gives "-B", and all levels empty gives "".
     */
    public String getLocation() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getOneSpaceName());
        // TextUtils.isEmpty treats "" as empty, and the getters already map null to "", so an
        // unset level stops the path here.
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

    public String getName() {
        return null == name ? "" : name;
    }

    public String getOneSpaceId() {
        return null == oneSpaceId ? "" : oneSpaceId;
    }

    public String getOneSpaceName() {
        return null == oneSpaceName ? "" : oneSpaceName;
    }

    public String getProjectId() {
        return null == projectId ? "" : projectId;
    }

    public String getProjectName() {
        return null == projectName ? "" : projectName;
    }

    public String getRemark() {
        return null == remark ? "" : remark;
    }

    public int getSystemCategory() {
        return systemCategory;
    }

    public String getThreeSpaceId() {
        return null == threeSpaceId ? "" : threeSpaceId;
    }

    public String getThreeSpaceName() {
        return null == threeSpaceName ? "" : threeSpaceName;
    }

    public String getTwoSpaceId() {
        return null == twoSpaceId ? "" : twoSpaceId;
    }

    public String getTwoSpaceName() {
        return null == twoSpaceName ? "" : twoSpaceName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceCategory(int deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAlarm(int isAlarm) {
        this.isAlarm = isAlarm;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSystemCategory(int systemCategory) {
        this.systemCategory = systemCategory;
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
}
