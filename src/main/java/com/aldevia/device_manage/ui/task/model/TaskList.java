/*
 * Pairs one project id with a list of task collect numbers and is Serializable; both fields stay
 * null until set.
 */
package com.aldevia.device_manage.ui.task.model;

import java.io.Serializable;
import java.util.List;

public class TaskList implements Serializable
{
    private String project_id;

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

    public void setTask_collect_no_list(List<String> task_collect_no_list) {
        this.task_collect_no_list = task_collect_no_list;
    }
}
