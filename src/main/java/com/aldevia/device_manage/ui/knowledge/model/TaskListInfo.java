/*
 * Pairs one project id with a list of task collection numbers, strings of the same kind
 * TaskDetailInfo keeps in task_collect_no; it is Serializable and both fields stay null until set
 * or decoded.
 */
package com.aldevia.device_manage.ui.knowledge.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TaskListInfo implements Serializable {
    @SerializedName("project_id")
    private String project_id;
    @SerializedName("task_collect_no_list")
    private List<String> task_collect_no_list;

    public String getProject_id() {
        return project_id;
    }

    public List<String> getTask_collect_no_list() {
        return task_collect_no_list;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    /**
     * Keeps the given list reference rather than a copy.
     */
    public void setTask_collect_no_list(List<String> task_collect_no_list) {
        this.task_collect_no_list = task_collect_no_list;
    }

    public TaskListInfo() {
    }

}
