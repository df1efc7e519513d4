/*
 * Holds one alarm event's details and derives display text from them. Raw values are kept as
 * Strings, except deviceCategory, which is an int. Each ...Str getter parses a stored time as a
 * long and passes it to DateUtil.stampToDate, returning an empty string when the value is null or
 * not numeric. getAssignInfo and getHandleInfo build on these by joining a formatted time and a
 * person with one space. getLocation concatenates the five space names, and getCheckResultDesc
 * maps the check result code to text.
 */
package com.calnonia.firecontrol.api;

import com.calnonia.firecontrol.utils.DateUtil;

import java.io.Serializable;

/**
 * Implements Serializable, so an instance can be written with Java serialization; every field is a
 * String or an int, which need no extra handling.
 */
public class AlarmDetailResponse implements Serializable {

    private String alarmAddress;
    private String alarmCategory;
    private String alarmDeviceName;
    private String alarmStatus;
    private String alarmType;
    private String alarmTypeDesc;
    private String assignPeople;
    private String assignTime;
    private String checkNote;
    private String checkPeople;
    private String checkResult;
    private String checkTime;
    private String confirmNote;
    private String confirmPeople;
    private String confirmResult;
    private String confirmTime;
    /**
     * The only numeric field; an unset category reads as 0.
     */
    private int deviceCategory;
    private String deviceName;
    private String deviceTypeDesc;
    private String fiveSpaceName;
    private String fourSpaceName;
    private String gatewayInstallPlace;
    private String gatewayName;
    private String handleNote;
    private String handlePeople;
    private String handleTime;
    private String hostName;
    private String id;
    private String loopAddress;
    private String monitorImage;
    private String nowDatetime;
    /**
     * occurdatetime and receivedatetime are kept as text, like the other time fields, and only
     * become dates through the matching ...Str getters.
     */
    private String occurdatetime;
    private String oneSpaceName;
    private String projectName;
    private String receivedatetime;
    private String repeatNum;
    private String signalInstallPlace;
    private String signalName;
    private String sourceCategory;
    private String sourceCategoryDesc;
    private String systemCategory;
    private String threeSpaceName;
    private String twoSpaceName;
    private String uploadImage;

    /**
     * Only some getters replace null with an empty string, for example this one, the assign
     * getters and the device, gateway, host, loop, signal and source description getters. Others,
     * such as getAlarmCategory, return null when the field is unset.
     */
    public String getAlarmAddress() {
        return alarmAddress == null ? "" : alarmAddress;
    }

    public String getAlarmCategory() {
        return alarmCategory;
    }

    public String getAlarmDeviceName() {
        return alarmDeviceName;
    }

    public String getAlarmStatus() {
        return alarmStatus;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public String getAlarmTypeDesc() {
        return alarmTypeDesc;
    }

    /**
     * Always contains the separating space, so with no assign time and no person the result is a
     * single space. A time that fails to parse contributes an empty string, not an exception.
     */
    public String getAssignInfo() {
        return getAssignTimeStr() + " " + getAssignPeople();
    }

    public String getAssignPeople() {
        return assignPeople == null ? "" : assignPeople;
    }

    public String getAssignTime() {
        return assignTime == null ? "" : assignTime;
    }

    /**
     * getAssignTime never returns null, so an unset time reaches parseLong as an empty string and
     * throws NumberFormatException. The catch prints the stack trace and returns an empty string.
     * Only NumberFormatException is caught, so anything else stampToDate throws still propagates
     * to the caller.
     */
    public String getAssignTimeStr() {
        try {
            return DateUtil.stampToDate(Long.parseLong(getAssignTime()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getCheckNote() {
        return checkNote;
    }

    public String getCheckPeople() {
        return checkPeople;
    }

    public String getCheckResult() {
        return checkResult;
    }

    /**
     * Compares against the String "1", so only an exact "1" gives the confirmed text. null, "0", "
     * 1" or any other value gives the false-report text.
     */
    public String getCheckResultDesc() {
        if ("1".equals(getCheckResult())) {
            return "确认无误";
        } else {
            return "谎报";
        }
    }

    public String getCheckTime() {
        return checkTime;
    }

    /**
     * checkTime is not null-guarded, but Long.parseLong(null) also throws NumberFormatException. A
     * missing value therefore ends in the same empty-string branch as a non-numeric one.
     */
    public String getCheckTimeStr() {
        try {
            return DateUtil.stampToDate(Long.parseLong(getCheckTime()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getConfirmNote() {
        return confirmNote;
    }

    public String getConfirmPeople() {
        return confirmPeople;
    }

    public String getConfirmResult() {
        return confirmResult;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    /**
     * Follows the same parse-or-empty pattern as getCheckTimeStr; confirmTime is read raw, so null
     * is handled by the catch.
     */
    public String getConfirmTimeStr() {
        try {
            return DateUtil.stampToDate(Long.parseLong(getConfirmTime()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    public int getDeviceCategory() {
        return deviceCategory;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public String getDeviceTypeDesc() {
        return deviceTypeDesc == null ? "" : deviceTypeDesc;
    }

    public String getFiveSpaceName() {
        return fiveSpaceName;
    }

    public String getFourSpaceName() {
        return fourSpaceName;
    }

    public String getGatewayInstallPlace() {
        return gatewayInstallPlace == null ? "" : gatewayInstallPlace;
    }

    public String getGatewayName() {
        return gatewayName == null ? "" : gatewayName;
    }

    /**
     * Wraps handlePeople in emptyIfNull because its getter can return null; without that wrap, the
     * text would end in the word "null". With both values missing, the result is a single space.
     */
    public String getHandleInfo() {
        return getHandleTimeStr() + " " + emptyIfNull(getHandlePeople());
    }

    public String getHandleNote() {
        return handleNote;
    }

    public String getHandlePeople() {
        return handlePeople;
    }

    public String getHandleTime() {
        return handleTime;
    }

    /**
     * handleTime is read raw, so null and non-numeric values both end in the catch and return an
     * empty string.
     */
    public String getHandleTimeStr() {
        try {
            return DateUtil.stampToDate(Long.parseLong(getHandleTime()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getHostName() {
        return hostName == null ? "" : hostName;
    }

    public String getId() {
        return id;
    }

    /**
     * Joins the five space levels in order with no separator and skips null levels. For example,
     * one "B1", two null and three "F2" with the rest null gives "B1F2", and all null gives an
     * empty string.
     */
    public String getLocation() {
        return emptyIfNull(getOneSpaceName()) + emptyIfNull(getTwoSpaceName()) + emptyIfNull(getThreeSpaceName())
                + emptyIfNull(getFourSpaceName()) + emptyIfNull(getFiveSpaceName());
    }

    /**
     * Shared null-to-empty helper for the combined getters whose underlying getters return raw
     * values.
     */
    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    public String getLoopAddress() {
        return loopAddress == null ? "" : loopAddress;
    }

    public String getMonitorImage() {
        return monitorImage;
    }

    /**
     * nowDatetime has no formatting getter and is returned exactly as stored.
     */
    public String getNowDatetime() {
        return nowDatetime;
    }

    /**
     * Named after the occur time but reads occurdatetime through its raw getter, so null or
     * non-numeric text yields an empty string.
     */
    public String getOccurTimeStr() {
        try {
            return DateUtil.stampToDate(Long.parseLong(getOccurdatetime()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getOccurdatetime() {
        return occurdatetime;
    }

    public String getOneSpaceName() {
        return oneSpaceName;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getReceivedatetime() {
        return receivedatetime;
    }

    /**
     * Same parse-or-empty handling as the other ...Str getters, applied to the raw
     * receivedatetime.
     */
    public String getReceivedatetimeStr() {
        try {
            return DateUtil.stampToDate(Long.parseLong(getReceivedatetime()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * repeatNum is kept as text; no getter here parses it as a number.
     */
    public String getRepeatNum() {
        return repeatNum;
    }

    public String getSignalInstallPlace() {
        return signalInstallPlace == null ? "" : signalInstallPlace;
    }

    public String getSignalName() {
        return signalName == null ? "" : signalName;
    }

    public String getSourceCategory() {
        return sourceCategory;
    }

    public String getSourceCategoryDesc() {
        return sourceCategoryDesc == null ? "" : sourceCategoryDesc;
    }

    public String getSystemCategory() {
        return systemCategory;
    }

    public String getThreeSpaceName() {
        return threeSpaceName;
    }

    public String getTwoSpaceName() {
        return twoSpaceName;
    }

    public String getUploadImage() {
        return uploadImage;
    }

    public void setAlarmAddress(String alarmAddress) {
        this.alarmAddress = alarmAddress;
    }

    public void setAlarmCategory(String alarmCategory) {
        this.alarmCategory = alarmCategory;
    }

    public void setAlarmDeviceName(String alarmDeviceName) {
        this.alarmDeviceName = alarmDeviceName;
    }

    public void setAlarmStatus(String alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setAlarmTypeDesc(String alarmTypeDesc) {
        this.alarmTypeDesc = alarmTypeDesc;
    }

    public void setAssignPeople(String assignPeople) {
        this.assignPeople = assignPeople;
    }

    public void setAssignTime(String assignTime) {
        this.assignTime = assignTime;
    }

    public void setCheckNote(String checkNote) {
        this.checkNote = checkNote;
    }

    public void setCheckPeople(String checkPeople) {
        this.checkPeople = checkPeople;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setConfirmNote(String confirmNote) {
        this.confirmNote = confirmNote;
    }

    public void setConfirmPeople(String confirmPeople) {
        this.confirmPeople = confirmPeople;
    }

    public void setConfirmResult(String confirmResult) {
        this.confirmResult = confirmResult;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public void setDeviceCategory(int deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceTypeDesc(String deviceTypeDesc) {
        this.deviceTypeDesc = deviceTypeDesc;
    }

    public void setFiveSpaceName(String fiveSpaceName) {
        this.fiveSpaceName = fiveSpaceName;
    }

    public void setFourSpaceName(String fourSpaceName) {
        this.fourSpaceName = fourSpaceName;
    }

    public void setGatewayInstallPlace(String gatewayInstallPlace) {
        this.gatewayInstallPlace = gatewayInstallPlace;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public void setHandleNote(String handleNote) {
        this.handleNote = handleNote;
    }

    public void setHandlePeople(String handlePeople) {
        this.handlePeople = handlePeople;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoopAddress(String loopAddress) {
        this.loopAddress = loopAddress;
    }

    public void setMonitorImage(String monitorImage) {
        this.monitorImage = monitorImage;
    }

    public void setNowDatetime(String nowDatetime) {
        this.nowDatetime = nowDatetime;
    }

    public void setOccurdatetime(String occurdatetime) {
        this.occurdatetime = occurdatetime;
    }

    public void setOneSpaceName(String oneSpaceName) {
        this.oneSpaceName = oneSpaceName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setReceivedatetime(String receivedatetime) {
        this.receivedatetime = receivedatetime;
    }

    public void setRepeatNum(String repeatNum) {
        this.repeatNum = repeatNum;
    }

    public void setSignalInstallPlace(String signalInstallPlace) {
        this.signalInstallPlace = signalInstallPlace;
    }

    public void setSignalName(String signalName) {
        this.signalName = signalName;
    }

    public void setSourceCategory(String sourceCategory) {
        this.sourceCategory = sourceCategory;
    }

    public void setSourceCategoryDesc(String sourceCategoryDesc) {
        this.sourceCategoryDesc = sourceCategoryDesc;
    }

    public void setSystemCategory(String systemCategory) {
        this.systemCategory = systemCategory;
    }

    public void setThreeSpaceName(String threeSpaceName) {
        this.threeSpaceName = threeSpaceName;
    }

    public void setTwoSpaceName(String twoSpaceName) {
        this.twoSpaceName = twoSpaceName;
    }

    public void setUploadImage(String uploadImage) {
        this.uploadImage = uploadImage;
    }
}
