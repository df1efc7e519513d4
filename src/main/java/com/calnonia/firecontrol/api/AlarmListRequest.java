/*
 * Holds the filters and paging for the alarm list query whose path getUrlAction returns. String
 * filters read as "" when unset, and start and limit read as 0. A request built without any
 * setters therefore still yields non-null text values.
 */
package com.calnonia.firecontrol.api;

/**
 * 消防报警列表请求实体
 */
public class AlarmListRequest extends FirePostRequest {

    /**
     * Text here, while AlarmListResponse keeps its coded values as ints, so reusing a response
     * value as this filter needs a conversion.
     */
    private String alarmCategory;

    private String alarmDeviceName;

    private String alarmEndQueryTime;

    private String alarmStartQueryTime;

    private String alarmStatus;

    /**
     * Page size; left at 0 unless setLimit is called, because no default is assigned.
     */
    private int limit;

    /**
     * Scopes the list to one project; AlarmTypeRequest takes the same String project id, so one
     * value serves both.
     */
    private String projectId;

    /**
     * String here but an int in AlarmListResponse, so a response value must be turned into text
     * before it is used as this filter.
     */
    private String sourceCategory;

    /**
     * Used with limit for paging; reads 0 unless setStart is called.
     */
    private int start;

    public String getAlarmCategory() {
        return alarmCategory == null ? "" : alarmCategory;
    }

    public String getAlarmDeviceName() {
        return alarmDeviceName == null ? "" : alarmDeviceName;
    }

    public String getAlarmEndQueryTime() {
        return alarmEndQueryTime == null ? "" : alarmEndQueryTime;
    }

    public String getAlarmStartQueryTime() {
        return alarmStartQueryTime == null ? "" : alarmStartQueryTime;
    }

    public String getAlarmStatus() {
        return alarmStatus == null ? "" : alarmStatus;
    }

    public int getLimit() {
        return limit;
    }

    public String getProjectId() {
        return projectId == null ? "" : projectId;
    }

    public String getSourceCategory() {
        return sourceCategory == null ? "" : sourceCategory;
    }

    public int getStart() {
        return start;
    }

    public void setAlarmCategory(String alarmCategory) {
        this.alarmCategory = alarmCategory;
    }

    public void setAlarmDeviceName(String alarmDeviceName) {
        this.alarmDeviceName = alarmDeviceName;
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

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSourceCategory(String sourceCategory) {
        this.sourceCategory = sourceCategory;
    }

    public void setStart(int start) {
        this.start = start;
    }

    @Override
    public String getUrlAction() {
        return "/alarm/app/alarmEvent/queryAlarmEventList";
    }

}
