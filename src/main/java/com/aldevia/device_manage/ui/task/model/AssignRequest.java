/*
 * Carries an assignment request made of a member id, a project id and a list of task collect
 * numbers, held in snake_case fields that a name-based JSON mapper would emit as the same keys.
 */
package com.aldevia.device_manage.ui.task.model;

import java.util.List;

public class AssignRequest {

    private String member_id;
    private String project_id;
    private List<String> task_collect_no_list;

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this request.
     */
    public AssignRequest(String member_id, String project_id, List<String> task_collect_no_list) {
        this.member_id = member_id;
        this.project_id = project_id;
        this.task_collect_no_list = task_collect_no_list;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public List<String> getTask_collect_no_list() {
        return task_collect_no_list;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setTask_collect_no_list(List<String> task_collect_no_list) {
        this.task_collect_no_list = task_collect_no_list;
    }
}
