/*
 * Holds one task's record as exchanged in JSON, with Gson's @SerializedName binding each field to
 * the snake_case key of the same spelling. There is no logic in the class. Every getter returns
 * its field as stored and every setter overwrites it, so nothing is validated, trimmed or
 * defaulted here. Keys missing from the JSON leave int fields at 0 and reference fields at null,
 * and callers must tell these apart from real values. It carries the same task fields as
 * TaskShowInfo, minus is_self, real_work_submit_time, work_done_time and order_member_map.
 */
package com.aldevia.device_manage.network.model;

import com.google.gson.annotations.SerializedName;
import com.aldevia.device_manage.ui.knowledge.model.TaskLabel;

import java.util.ArrayList;
import java.util.List;

public class TaskOfflineInfo {

    /**
     * Numeric codes such as this one are kept as int, so a missing key and an explicit 0 both read
     * back as 0.
     */
    @SerializedName("check_result")
    private int check_result;
    @SerializedName("is_available")
    private int is_available;
    @SerializedName("period_name")
    private String period_name;
    /**
     * Plan and real-work times are plain strings. No parsing or format check happens here, so any
     * comparison or arithmetic on them must parse them elsewhere.
     */
    @SerializedName("plan_end_dt")
    private String plan_end_dt;
    @SerializedName("plan_start_dt")
    private String plan_start_dt;
    @SerializedName("project_id")
    private String project_id;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList.
     */
    @SerializedName("qrcode_no_list")
    private ArrayList<String> qrcode_no_list;
    @SerializedName("real_work_end_time")
    private String real_work_end_time;
    @SerializedName("real_work_start_time")
    private String real_work_start_time;
    @SerializedName("receive_by")
    private String receive_by;
    @SerializedName("receive_by_name")
    private String receive_by_name;
    @SerializedName("space_id")
    private String space_id;
    @SerializedName("space_name")
    private String space_name;
    /**
     * status and status_desc are separate fields. Setting one never changes the other, so code
     * that updates the code must also set the text if both are shown.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("status_desc")
    private String status_desc;
    @SerializedName("task_collect_name")
    private String task_collect_name;
    @SerializedName("task_collect_no")
    private String task_collect_no;
    @SerializedName("task_label")
    private List<TaskLabel> task_label;

    private int term_status;

    public void setTerm_status(int term_status) {
        this.term_status = term_status;
    }

    public int getTerm_status() {
        return term_status;
    }

    /**
     * The time limit is kept as text and left uninterpreted here.
     */
    @SerializedName("time_limit")
    private String time_limit;
    @SerializedName("type")
    private int type;

    public int getCheck_result() {
        return check_result;
    }

    public int getIs_available() {
        return is_available;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public String getPlan_end_dt() {
        return plan_end_dt;
    }

    public String getPlan_start_dt() {
        return plan_start_dt;
    }

    public String getProject_id() {
        return project_id;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * object.
     */
    public ArrayList<String> getQrcode_no_list() {
        return qrcode_no_list;
    }

    public String getReal_work_end_time() {
        return real_work_end_time;
    }

    public String getReal_work_start_time() {
        return real_work_start_time;
    }

    public String getReceive_by() {
        return receive_by;
    }

    public String getReceive_by_name() {
        return receive_by_name;
    }

    public String getSpace_id() {
        return space_id;
    }

    public String getSpace_name() {
        return space_name;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getTask_collect_name() {
        return task_collect_name;
    }

    public String getTask_collect_no() {
        return task_collect_no;
    }

    /**
     * Hands back the stored label list by reference, and the value may be null when the key was
     * absent.
     */
    public List<TaskLabel> getTask_label() {
        return task_label;
    }


    public String getTime_limit() {
        return time_limit;
    }

    public int getType() {
        return type;
    }

    public void setCheck_result(int check_result) {
        this.check_result = check_result;
    }

    public void setIs_available(int is_available) {
        this.is_available = is_available;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
    }

    public void setPlan_end_dt(String plan_end_dt) {
        this.plan_end_dt = plan_end_dt;
    }

    public void setPlan_start_dt(String plan_start_dt) {
        this.plan_start_dt = plan_start_dt;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through
     * getQrcode_no_list.
     */
    public void setQrcode_no_list(ArrayList<String> qrcode_no_list) {
        this.qrcode_no_list = qrcode_no_list;
    }

    public void setReal_work_end_time(String real_work_end_time) {
        this.real_work_end_time = real_work_end_time;
    }

    public void setReal_work_start_time(String real_work_start_time) {
        this.real_work_start_time = real_work_start_time;
    }

    public void setReceive_by(String receive_by) {
        this.receive_by = receive_by;
    }

    public void setReceive_by_name(String receive_by_name) {
        this.receive_by_name = receive_by_name;
    }

    public void setSpace_id(String space_id) {
        this.space_id = space_id;
    }

    public void setSpace_name(String space_name) {
        this.space_name = space_name;
    }

    /**
     * Only this field changes here. status_desc keeps whatever text it held before.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setTask_collect_name(String task_collect_name) {
        this.task_collect_name = task_collect_name;
    }

    public void setTask_collect_no(String task_collect_no) {
        this.task_collect_no = task_collect_no;
    }

    /**
     * Keeps the given list by reference. Passing null clears the labels, so getTask_label then
     * returns null.
     */
    public void setTask_label(List<TaskLabel> task_label) {
        this.task_label = task_label;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    public void setType(int type) {
        this.type = type;
    }
}
