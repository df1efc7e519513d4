/*
 * Holds a task's detail as a tree node whose children are its Standard entries, together with
 * device, schedule, work-time, member, label and fault-reason data. getChildNode copies
 * standard_list into a new list on each call, so the node adapter sees the standards as children
 * while the field itself is left untouched. The other list getters return their fields as stored,
 * so they can be null; doneids is the only list that starts out empty rather than null.
 */
package com.aldevia.device_manage.ui.task.model;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.aldevia.device_manage.ui.knowledge.model.FaultReason;
import com.aldevia.device_manage.ui.knowledge.model.Standard;
import com.aldevia.device_manage.ui.knowledge.model.TaskLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情数据
 */
public class TaskDetail extends BaseNode
{

    /**
     * Null until set; getMember_ids returns it as it is.
     */
    private List<String> member_ids;

    private String task_collect_no;

    /**
     * A numeric type code, unlike the period name string that Task.type holds.
     */
    private int type;

    private String loginuser;

    /**
     * Plan dates and real work times are kept as the given strings; nothing here parses or orders
     * them, and no duration is derived as Task does.
     */
    private String plan_start_dt;

    private String plan_end_dt;

    private String device_no;

    private String device_name;

    private String qrcode_no;

    private int status;

    private String space_id;

    private String project_id;

    private String receive_by;

    private String dt_id;

    private String guide_desc;

    private String device_id;

    private String real_work_start_time;

    private String real_work_end_time;

    private String work_done_time;

    private String maintenance_id;

    private List<TaskLabel> task_label;


    /**
     * Source of this node's children; Standard must be a BaseNode subtype for the addAll in
     * getChildNode to compile.
     */
    private List<Standard> standard_list;

    /**
     * A separate display list that getChildNode does not read; it is only stored and returned.
     */
    private List<BaseNode> standard_listshow;


    private List<FaultReason> question_fault_reason_list;
    /**
     * An int id, while Task keeps its id as a String.
     */
    private int id;
    /**
     * Defaults to false; only its getter and setter touch it.
     */
    private boolean isFolad = false;
    /**
     * Starts at 0 and changes only through setNeeddone.
     */
    private int needdone = 0;
    /**
     * The only list given an initial value, so getDoneids is non-null unless setDoneids(null) is
     * called; the getter hands out the stored list itself, so changes made by callers affect this
     * object.
     */
    private List<String> doneids = new ArrayList<>();
    /**
     * is_confirm and is_check are int flags that are passed through unchanged.
     */
    private int is_confirm;
    private int is_check;
    private int uploadStatus;


    /**
     * Builds a fresh list on each call: empty when standard_list is null, otherwise every standard
     * in order. Adding to or removing from the result does not change standard_list.
     */
    @Override
    public List<BaseNode> getChildNode() {
        List<BaseNode> baseNodes = new ArrayList<>();
        if (standard_list != null) {
            baseNodes.addAll(standard_list);
        }
        return baseNodes;
    }


    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getDevice_no() {
        return device_no;
    }

    public List<String> getDoneids() {
        return doneids;
    }

    public String getDt_id() {
        return dt_id;
    }

    public String getGuide_desc() {
        return guide_desc;
    }

    public int getId() {
        return id;
    }

    public int getIs_check() {
        return is_check;
    }

    public int getIs_confirm() {
        return is_confirm;
    }

    public String getLoginuser() {
        return loginuser;
    }

    public String getMaintenance_id() {
        return maintenance_id;
    }

    public List<String> getMember_ids() {
        return member_ids;
    }

    public int getNeeddone() {
        return needdone;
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

    /**
     * Returns the stored list, which may be null; getChildNode gives a view of it that is never
     * null.
     */
    public List<Standard> getStandard_list() {
        return standard_list;
    }

    public List<BaseNode> getStandard_listshow() {
        return standard_listshow;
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

    public int getUploadStatus() {
        return uploadStatus;
    }

    public String getWork_done_time() {
        return work_done_time;
    }

    public boolean isFolad() {
        return isFolad;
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

    public void setDoneids(List<String> doneids) {
        this.doneids = doneids;
    }

    public void setDt_id(String dt_id) {
        this.dt_id = dt_id;
    }

    public void setFolad(boolean folad) {
        isFolad = folad;
    }

    public void setGuide_desc(String guide_desc) {
        this.guide_desc = guide_desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public void setIs_confirm(int is_confirm) {
        this.is_confirm = is_confirm;
    }

    public void setLoginuser(String loginuser) {
        this.loginuser = loginuser;
    }

    public void setMaintenance_id(String maintenance_id) {
        this.maintenance_id = maintenance_id;
    }

    public void setMember_ids(List<String> member_ids) {
        this.member_ids = member_ids;
    }

    public void setNeeddone(int needdone) {
        this.needdone = needdone;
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

    /**
     * Replacing this list changes what the next getChildNode call returns.
     */
    public void setStandard_list(List<Standard> standard_list) {
        this.standard_list = standard_list;
    }

    public void setStandard_listshow(List<BaseNode> standard_listshow) {
        this.standard_listshow = standard_listshow;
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

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setWork_done_time(String work_done_time) {
        this.work_done_time = work_done_time;
    }
}
