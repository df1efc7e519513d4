/*
 * Groups a list of TaskDetailInfo entries under a single task collection number; the camelCase
 * fields carry no @SerializedName, so any Gson mapping uses the names exactly as written, and both
 * stay null until set.
 */
package com.aldevia.device_manage.ui.knowledge.model;

import java.util.List;

public class TaskOfflineDetailInfo {
    private String taskCollectNo;
    private List<TaskDetailInfo> deviceTaskCollects;

    public List<TaskDetailInfo> getDeviceTaskCollects() {
        return deviceTaskCollects;
    }

    public String getTaskCollectNo() {
        return taskCollectNo;
    }

    public void setDeviceTaskCollects(List<TaskDetailInfo> deviceTaskCollects) {
        this.deviceTaskCollects = deviceTaskCollects;
    }

    public void setTaskCollectNo(String taskCollectNo) {
        this.taskCollectNo = taskCollectNo;
    }


}
