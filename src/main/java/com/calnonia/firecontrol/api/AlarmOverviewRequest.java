/*
 * Names the path of the alarm overview query and adds no fields of its own.
 */
package com.calnonia.firecontrol.api;

/**
 * 报警数据概览请求实体
 */
public class AlarmOverviewRequest extends FirePostRequest {

    @Override
    public String getUrlAction() {
        return "/alarm/app/appHome/queryAlarmOverview";
    }

}
