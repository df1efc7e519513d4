/*
 * Carries an alarm event id and its system category, and names the query-by-id alarm endpoint
 * through getUrlAction; both ints read as 0 until set.
 */
package com.calnonia.firecontrol.api;

/**
 * 按ID查询告警事件
 * 告警详情
 */
public class AlarmDetailRequest extends FirePostRequest {

    private int id;
    private int systemCategory;

    public int getId() {
        return id;
    }

    public int getSystemCategory() {
        return systemCategory;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSystemCategory(int systemCategory) {
        this.systemCategory = systemCategory;
    }

    @Override
    public String getUrlAction() {
        return "/alarm/app/alarmEvent/queryAlarmEventById";
    }
}
