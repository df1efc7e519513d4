/*
 * Java-serializable holder that gathers member ids, a project id, an end time, a task_collect_no
 * and a list of DealTaskInfo entries into one object. It has no logic or checks, and its setters
 * keep the caller's list references rather than copies.
 */
package com.aldevia.device_manage.ui.task.model;

import java.io.Serializable;
import java.util.List;

public class UploadRequest implements Serializable {
    /**
     * Null until set; the setter stores the caller's list as is.
     */
    private List<String> member_ids;
    private String project_id;
    private String real_work_end_time;// 实际结束时间
    private String task_collect_no;// 工单
    /**
     * Null until set; the setter stores the given list reference, so later edits to it show here.
     */
    private List<DealTaskInfo> task_info_list;

    public List<String> getMember_ids() {
        return member_ids;
    }

    public void setMember_ids(List<String> member_ids) {
        this.member_ids = member_ids;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getReal_work_end_time() {
        return real_work_end_time;
    }

    public void setReal_work_end_time(String real_work_end_time) {
        this.real_work_end_time = real_work_end_time;
    }

    public String getTask_collect_no() {
        return task_collect_no;
    }

    public void setTask_collect_no(String task_collect_no) {
        this.task_collect_no = task_collect_no;
    }

    public List<DealTaskInfo> getTask_info_list() {
        return task_info_list;
    }

    public void setTask_info_list(List<DealTaskInfo> task_info_list) {
        this.task_info_list = task_info_list;
    }
}
