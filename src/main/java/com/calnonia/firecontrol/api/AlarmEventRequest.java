/*
 * Holds the filter and paging values for an alarm event query. Its getUrlAction override of
 * FirePostRequest gives the server path for that query. Every String getter turns an unset value
 * into "", so callers never read null text. The int fields start, limit and deviceCategory read 0
 * until they are set.
 */
package com.calnonia.firecontrol.api;

/**
 * 事件记录通用入参
 */
public class AlarmEventRequest extends FirePostRequest {

    /**
     * Used with limit for paging; reads 0 unless setStart is called, since no default is assigned.
     */
    private int start;

    private int limit;

    /**
     * Kept as a String here, while AlarmListResponse stores deviceId as an int, so a value taken
     * from a response needs a conversion such as String.valueOf before it is set.
     */
    private String deviceId;

    /**
     * Both query time bounds are free-form text; this class checks neither their format nor that
     * the start comes before the end.
     */
    private String alarmStartQueryTime;

    private String alarmEndQueryTime;

    private int deviceCategory;

    private String alarmType;

    private String alarmStatus;

    private String category;

    private String sourceCategory;

    /**
     * Null becomes "", so a caller cannot tell an unset bound from one that was set to "".
     */
    public String getAlarmEndQueryTime() {
        return alarmEndQueryTime == null ? "" : alarmEndQueryTime;
    }

    public String getAlarmStartQueryTime() {
        return alarmStartQueryTime == null ? "" : alarmStartQueryTime;
    }

    public String getAlarmStatus() {
        return alarmStatus == null ? "" : alarmStatus;
    }

    public String getAlarmType() {
        return alarmType == null ? "" : alarmType;
    }

    public String getCategory() {
        return category == null ? "" : category;
    }

    public int getDeviceCategory() {
        return deviceCategory;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public int getLimit() {
        return limit;
    }

    public String getSourceCategory() {
        return sourceCategory == null ? "" : sourceCategory;
    }

    public int getStart() {
        return start;
    }

    public void setAlarmEndQueryTime(String alarmEndQueryTime) {
        this.alarmEndQueryTime = alarmEndQueryTime;
    }

    public void setAlarmStartQueryTime(String alarmStartQueryTime) {
        this.alarmStartQueryTime = alarmStartQueryTime;
    }

    public void setAlarmStatus(String alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDeviceCategory(int deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSourceCategory(String sourceCategory) {
        this.sourceCategory = sourceCategory;
    }

    public void setStart(int start) {
        this.start = start;
    }

    /**
     * The returned path is fixed for this class and is what ties these fields to one server
     * action.
     */
    @Override
    public String getUrlAction() {
        return "/alarm/app/alarmEvent/getEventByDeviceTypeList";
    }

}
