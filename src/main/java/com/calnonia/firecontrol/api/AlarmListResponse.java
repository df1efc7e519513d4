/*
 * Holds one alarm record as returned by the alarm list query and is marked Serializable so it can
 * go through Java serialization. Every String getter maps null to "", so screens can show any text
 * field without null checks. The int, long and boolean fields read 0 or false until they are set.
 * Several coded values come in pairs, an int code plus a matching Desc text, and location is
 * spread over five levels of space id and name. The class only stores and returns values; it
 * neither checks them nor keeps related fields in step.
 */
package com.calnonia.firecontrol.api;

import java.io.Serializable;

/**
 * 消防报警列表数据响应实体
 */
public class AlarmListResponse implements Serializable {

    /**
     * Text address of the alarm, kept apart from the gateway and signal install places and from
     * loopAddress.
     */
    private String alarmAddress;

    /**
     * Numeric status code whose display text is in alarmStatusDesc; the two are set separately, so
     * changing one does not update the other.
     */
    private int alarmStatus;

    private String alarmStatusDesc;

    /**
     * Type code paired with alarmTypeDesc in the same way as the status pair.
     */
    private int alarmType;

    private String alarmTypeDesc;

    /**
     * The assign, check, confirm and handle steps each have their own group of String fields:
     * people and time, plus a note, and a result for check and confirm. These times are text,
     * unlike the long datetime fields further down.
     */
    private String assignPeople;

    private String assignTime;

    /**
     * Category code, with categoryDesc as its text.
     */
    private int category;

    private String categoryDesc;

    private String checkNote;

    private String checkPeople;

    private String checkResult;

    private String checkTime;

    private String confirmNote;

    private String confirmPeople;

    private String confirmResult;

    private String confirmTime;

    /**
     * An int, like deviceCategory in AlarmEventRequest, so this value can be passed there without
     * conversion.
     */
    private int deviceCategory;

    /**
     * An int here but a String in AlarmEventRequest, so reusing it there needs a conversion such
     * as String.valueOf.
     */
    private int deviceId;

    private String deviceName;

    /**
     * Five levels of space, one through five, each with an id and a name. All of them are Strings,
     * so an unset level reads as "" rather than 0.
     */
    private String fiveSpaceId;

    private String fiveSpaceName;

    private String fourSpaceId;

    private String fourSpaceName;

    /**
     * Gateway and signal each have a name and an install place, kept separate from alarmAddress
     * and loopAddress.
     */
    private String gatewayInstallPlace;

    private String gatewayName;

    private String handleNote;

    private String handlePeople;

    private String handleTime;

    private String hostName;

    /**
     * Reads 0 when never set, which cannot be told apart from a real id of 0 because an int cannot
     * hold null.
     */
    private int id;

    /**
     * The field keeps the is prefix, but its accessors are isQueryPower and setQueryPower.
     * Bean-style tools therefore see a property named queryPower; renaming either accessor changes
     * that property name.
     */
    private boolean isQueryPower;

    private String loopAddress;

    /**
     * Image fields are plain strings whose content is not checked here; monitorImage and
     * uploadImage are set independently.
     */
    private String monitorImage;

    /**
     * The three datetime values are longs, unlike the String step times. They read 0 when unset,
     * and any formatting is left to the caller.
     */
    private long nowDatetime;

    private long occurDatetime;

    private String oneSpaceId;

    private String oneSpaceName;

    /**
     * Project id and name as Strings; projectId has the same type as the projectId filter in
     * AlarmListRequest and AlarmTypeRequest.
     */
    private String projectId;

    private String projectName;

    private long receiveDatetime;

    /**
     * Int count that reads 0 when unset.
     */
    private int repeatNum;

    private String signalInstallPlace;

    private String signalName;

    /**
     * Source category code, with sourceCategoryDesc as its text. AlarmEventRequest and
     * AlarmListRequest take sourceCategory as a String, so it must be converted before being
     * reused as a filter.
     */
    private int sourceCategory;

    private String sourceCategoryDesc;

    /**
     * Int code with no Desc partner in this class.
     */
    private int systemCategory;

    private String threeSpaceId;

    private String threeSpaceName;

    private String twoSpaceId;

    private String twoSpaceName;

    private String uploadImage;


    /**
     * Follows the same rule as every String getter here, null in and "" out, so callers cannot
     * tell an absent value from an empty one.
     */
    public String getAlarmAddress() {
        return alarmAddress == null ? "" : alarmAddress;
    }

    public int getAlarmStatus() {
        return alarmStatus;
    }

    public String getAlarmStatusDesc() {
        return alarmStatusDesc == null ? "" : alarmStatusDesc;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getAlarmTypeDesc() {
        return alarmTypeDesc == null ? "" : alarmTypeDesc;
    }

    public String getAssignPeople() {
        return assignPeople == null ? "" : assignPeople;
    }

    public String getAssignTime() {
        return assignTime == null ? "" : assignTime;
    }

    public int getCategory() {
        return category;
    }

    public String getCategoryDesc() {
        return categoryDesc == null ? "" : categoryDesc;
    }

    public String getCheckNote() {
        return checkNote == null ? "" : checkNote;
    }

    public String getCheckPeople() {
        return checkPeople == null ? "" : checkPeople;
    }

    public String getCheckResult() {
        return checkResult == null ? "" : checkResult;
    }

    public String getCheckTime() {
        return checkTime == null ? "" : checkTime;
    }

    public String getConfirmNote() {
        return confirmNote == null ? "" : confirmNote;
    }

    public String getConfirmPeople() {
        return confirmPeople == null ? "" : confirmPeople;
    }

    public String getConfirmResult() {
        return confirmResult == null ? "" : confirmResult;
    }

    public String getConfirmTime() {
        return confirmTime == null ? "" : confirmTime;
    }

    public int getDeviceCategory() {
        return deviceCategory;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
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

    public String getGatewayInstallPlace() {
        return gatewayInstallPlace == null ? "" : gatewayInstallPlace;
    }

    public String getGatewayName() {
        return gatewayName == null ? "" : gatewayName;
    }

    public String getHandleNote() {
        return handleNote == null ? "" : handleNote;
    }

    public String getHandlePeople() {
        return handlePeople == null ? "" : handlePeople;
    }

    public String getHandleTime() {
        return handleTime == null ? "" : handleTime;
    }

    public String getHostName() {
        return hostName == null ? "" : hostName;
    }

    public int getId() {
        return id;
    }

    public String getLoopAddress() {
        return loopAddress == null ? "" : loopAddress;
    }

    public String getMonitorImage() {
        return monitorImage == null ? "" : monitorImage;
    }

    public long getNowDatetime() {
        return nowDatetime;
    }

    public long getOccurDatetime() {
        return occurDatetime;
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

    public long getReceiveDatetime() {
        return receiveDatetime;
    }

    public int getRepeatNum() {
        return repeatNum;
    }

    public String getSignalInstallPlace() {
        return signalInstallPlace == null ? "" : signalInstallPlace;
    }

    public String getSignalName() {
        return signalName == null ? "" : signalName;
    }

    public int getSourceCategory() {
        return sourceCategory;
    }

    public String getSourceCategoryDesc() {
        return sourceCategoryDesc == null ? "" : sourceCategoryDesc;
    }

    public int getSystemCategory() {
        return systemCategory;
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

    public String getUploadImage() {
        return uploadImage == null ? "" : uploadImage;
    }

    /**
     * Uses the is form that boolean accessors take instead of getQueryPower.
     */
    public boolean isQueryPower() {
        return isQueryPower;
    }

    public void setAlarmAddress(String alarmAddress) {
        this.alarmAddress = alarmAddress;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public void setAlarmStatusDesc(String alarmStatusDesc) {
        this.alarmStatusDesc = alarmStatusDesc;
    }

    public void setAlarmType(int alarmType) {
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

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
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

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setLoopAddress(String loopAddress) {
        this.loopAddress = loopAddress;
    }

    public void setMonitorImage(String monitorImage) {
        this.monitorImage = monitorImage;
    }

    public void setNowDatetime(long nowDatetime) {
        this.nowDatetime = nowDatetime;
    }

    public void setOccurDatetime(long occurDatetime) {
        this.occurDatetime = occurDatetime;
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

    /**
     * The parameter is named queryPower, but it writes the isQueryPower field that isQueryPower()
     * reads.
     */
    public void setQueryPower(boolean queryPower) {
        isQueryPower = queryPower;
    }

    public void setReceiveDatetime(long receiveDatetime) {
        this.receiveDatetime = receiveDatetime;
    }

    public void setRepeatNum(int repeatNum) {
        this.repeatNum = repeatNum;
    }

    public void setSignalInstallPlace(String signalInstallPlace) {
        this.signalInstallPlace = signalInstallPlace;
    }

    public void setSignalName(String signalName) {
        this.signalName = signalName;
    }

    public void setSourceCategory(int sourceCategory) {
        this.sourceCategory = sourceCategory;
    }

    public void setSourceCategoryDesc(String sourceCategoryDesc) {
        this.sourceCategoryDesc = sourceCategoryDesc;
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

    public void setUploadImage(String uploadImage) {
        this.uploadImage = uploadImage;
    }
}
