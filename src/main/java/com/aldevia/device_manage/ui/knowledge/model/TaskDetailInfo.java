/*
 * Describes one device task as it arrives in JSON: ids for space, project, device and order, a
 * collection number, planned and actual times, status and type codes, and nested lists of
 * standards, fault reasons and labels. Each @SerializedName repeats its field name, so the JSON
 * keys stay fixed even if a Java field is renamed. The class only stores values; no field is
 * parsed, checked or derived from another.
 */
package com.aldevia.device_manage.ui.knowledge.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike TaskCheckResult and TaskListInfo it does not implement Serializable, so it cannot travel
 * inside a Java-serialized object graph; TaskOfflineDetailInfo, which holds a list of these, is
 * not Serializable either.
 */
public class TaskDetailInfo {
    @SerializedName("space_id")
    private String space_id;//空间id
    @SerializedName("project_id")
    private String project_id;//项目id
    @SerializedName("device_name")
    private String device_name;//设备名
    @SerializedName("dt_id")
    private String dt_id;//设备型号
    @SerializedName("device_no")
    private String device_no;//设备编码
    @SerializedName("guide_desc")
    private String guide_desc;
    /**
     * Planned and actual times are plain Strings kept exactly as received, so any comparison or
     * formatting must first parse them in whatever format the JSON carries.
     */
    @SerializedName("plan_end_dt")
    private String plan_end_dt;//工单计划完成时间
    @SerializedName("plan_start_dt")
    private String plan_start_dt;//工单计划开始时间
    @SerializedName("qrcode_no")
    private String qrcode_no;//二维码标识
    @SerializedName("real_work_end_time")
    private String real_work_end_time;//实际完成时间
    @SerializedName("real_work_start_time")
    private String real_work_start_time;//实际开始工作时间
    @SerializedName("receive_by")
    private String receive_by;//接受人id
    @SerializedName("maintenance_id")
    private String maintenance_id;//工单id
    /**
     * status, type, is_check and is_confirm are ints, so when the JSON lacks their key they keep
     * the default 0, which callers cannot tell apart from an explicit 0.
     */
    @SerializedName("status")
    private int status;//巡检状态
    /**
     * The three list fields stay null, not empty, when their keys are missing or hold null, so
     * readers of getStandard_list, getQuestion_fault_reason_list and getTask_label have to allow
     * for null.
     */
    @SerializedName("standard_list")
    private List<Standard> standard_list;//项目内容列表
    @SerializedName("question_fault_reason_list")
    private List<FaultReason> question_fault_reason_list;//故障原因列表
    @SerializedName("task_label")
    private List<TaskLabel> task_label;//工单标签
    @SerializedName("work_done_time")
    private String work_done_time;//工单完成时间
    @SerializedName("task_collect_no")
    private String task_collect_no;//巡检单编号
    @SerializedName("device_id")
    private String device_id;//设备id
    @SerializedName("type")
    private int type;//工单类型
    @SerializedName("is_check")
    private int is_check;//是否自检
    @SerializedName("is_confirm")
    private int is_confirm;//是否需要确认

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getDevice_no() {
        return device_no;
    }

    public String getDt_id() {
        return dt_id;
    }

    public String getGuide_desc() {
        return guide_desc;
    }

    public int getIs_check() {
        return is_check;
    }

    public int getIs_confirm() {
        return is_confirm;
    }

    public String getMaintenance_id() {
        return maintenance_id;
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

    public String getQrcode_no() {
        return qrcode_no;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * object; the other list getters behave the same way.
     */
    public List<FaultReason> getQuestion_fault_reason_list() {
        return question_fault_reason_list;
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

    public String getSpace_id() {
        return space_id;
    }

    public List<Standard> getStandard_list() {
        return standard_list;
    }

    public int getStatus() {
        return status;
    }

    public String getTask_collect_no() {
        return task_collect_no;
    }

    public List<TaskLabel> getTask_label() {
        return task_label;
    }

    public int getType() {
        return type;
    }

    public String getWork_done_time() {
        return work_done_time;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }

    public void setDt_id(String dt_id) {
        this.dt_id = dt_id;
    }

    public void setGuide_desc(String guide_desc) {
        this.guide_desc = guide_desc;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public void setIs_confirm(int is_confirm) {
        this.is_confirm = is_confirm;
    }

    public void setMaintenance_id(String maintenance_id) {
        this.maintenance_id = maintenance_id;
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

    public void setQrcode_no(String qrcode_no) {
        this.qrcode_no = qrcode_no;
    }

    public void setQuestion_fault_reason_list(List<FaultReason> question_fault_reason_list) {
        this.question_fault_reason_list = question_fault_reason_list;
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

    public void setSpace_id(String space_id) {
        this.space_id = space_id;
    }

    public void setStandard_list(List<Standard> standard_list) {
        this.standard_list = standard_list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTask_collect_no(String task_collect_no) {
        this.task_collect_no = task_collect_no;
    }

    public void setTask_label(List<TaskLabel> task_label) {
        this.task_label = task_label;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWork_done_time(String work_done_time) {
        this.work_done_time = work_done_time;
    }

    /**
     * Gson builds instances through this constructor when decoding and keeps the initial values of
     * fields whose keys are absent; with no initializers here those are null and 0.
     */
    public TaskDetailInfo() {
    }

    /**
     * Sets nineteen of the twenty-three fields; question_fault_reason_list, work_done_time,
     * is_check and is_confirm stay null or 0 and must be filled through their setters. Parameter
     * order differs from field order, for example device_id comes first and space_id fourteenth,
     * and most parameters are Strings, so swapped arguments still compile.
     */
    public TaskDetailInfo(String device_id, String device_name, String dt_id, String device_no, String guide_desc, String maintenance_id, String plan_end_dt, String plan_start_dt, String project_id, String qrcode_no, String real_work_end_time, String real_work_start_time, String receive_by, String space_id, int status, String task_collect_no, List<Standard> standard_list, List<TaskLabel> task_label, int type) {
        this.device_id = device_id;
        this.device_name = device_name;
        this.dt_id = dt_id;
        this.device_no = device_no;
        this.guide_desc = guide_desc;
        this.maintenance_id = maintenance_id;
        this.plan_end_dt = plan_end_dt;
        this.plan_start_dt = plan_start_dt;
        this.project_id = project_id;
        this.qrcode_no = qrcode_no;
        this.real_work_end_time = real_work_end_time;
        this.real_work_start_time = real_work_start_time;
        this.receive_by = receive_by;
        this.space_id = space_id;
        this.status = status;
        this.task_collect_no = task_collect_no;
        this.standard_list = standard_list;
        this.task_label = task_label;
        this.type = type;
    }
}
