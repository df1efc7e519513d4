/*
 * Holds the fields of a version-update record as plain getters and setters with no checks,
 * defaults or null mapping. A new instance reads null for every string, 0 for every int and false
 * for forceUpdate.
 */
package com.galnodor.staff.bean.update;

public class VersionUpdateEntity {
    private String downloadUrl;

    private String updateDesc;

    private String grayScaleUser;

    /**
     * Both a boolean forceUpdate and an int forceUpdateVersion are kept. Nothing here links them,
     * so the code that reads them decides which one applies.
     */
    private boolean forceUpdate;

    private String osPlatformName;

    /**
     * isUnavailable and isLatestVersion are ints rather than booleans, so callers compare them to
     * numbers. The class does not restrict their values.
     */
    private int isUnavailable;
    private int osPlatformCode;

    private int forceUpdateVersion;

    /**
     * versionCode and versionName are stored independently, and no check keeps them consistent.
     */
    private int versionCode;

    private String versionName;

    private int isLatestVersion;

    /**
     * Returns null when the field was never set, unlike the beans elsewhere that turn null into
     * "".
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getForceUpdateVersion() {
        return forceUpdateVersion;
    }

    public String getGrayScaleUser() {
        return grayScaleUser;
    }

    public int getIsLatestVersion() {
        return isLatestVersion;
    }

    public int getIsUnavailable() {
        return isUnavailable;
    }

    public int getOsPlatformCode() {
        return osPlatformCode;
    }

    public String getOsPlatformName() {
        return osPlatformName;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setForceUpdateVersion(int forceUpdateVersion) {
        this.forceUpdateVersion = forceUpdateVersion;
    }

    public void setGrayScaleUser(String grayScaleUser) {
        this.grayScaleUser = grayScaleUser;
    }

    public void setIsLatestVersion(int isLatestVersion) {
        this.isLatestVersion = isLatestVersion;
    }

    public void setIsUnavailable(int isUnavailable) {
        this.isUnavailable = isUnavailable;
    }

    public void setOsPlatformCode(int osPlatformCode) {
        this.osPlatformCode = osPlatformCode;
    }

    public void setOsPlatformName(String osPlatformName) {
        this.osPlatformName = osPlatformName;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
