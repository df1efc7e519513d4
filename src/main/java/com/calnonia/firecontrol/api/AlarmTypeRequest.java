/*
 * Asks for the alarm type lists of one project through its path; an unset projectId reads as "".
 */
package com.calnonia.firecontrol.api;

/**
 * 报警类型和分类
 */
public class AlarmTypeRequest extends FirePostRequest {

    private String projectId;

    public String getProjectId() {
        return projectId == null ? "" : projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public String getUrlAction() {
        return "/alarm/app/alarmType/queryAlarmTypeLists";
    }
}
