/*
 * Carries the id and system category of an alarm event for assigning a handler, and returns the
 * alarmEventAssign path from getUrlAction; both ints read as 0 until set.
 */
package com.calnonia.firecontrol.api;

/**
 * 告警事件分配处理人
 * 指派他人
 */
public class AlarmEventAssignRequest extends FirePostRequest {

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
        return "/alarm/app/alarmEvent/alarmEventAssign";
    }
}
