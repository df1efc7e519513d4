/*
 * Models one inspection standard as a node in the library's node tree: measured-value bounds,
 * check and confirm content, result texts, work-order and image flags, member lists, task ids,
 * work timing and an upload status. Its only logic is isAbnormal, which tests a value against the
 * min and max bounds; every other field is stored and returned as given. It is a leaf node and
 * Serializable, so every referenced object, including the Object-typed content fields,
 * TaskCheckResult and TaskLabel, must be serializable at runtime for writing to succeed.
 */
package com.aldevia.device_manage.ui.knowledge.model;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

public class Standard extends BaseNode implements Serializable {

    /**
     * Three upload states from 0 to 2; setUploadStatus accepts any int and does not check it
     * against these.
     */
    public static final int UPLOAD_STATUS_UNKNOWN = 0;
    public static final int UPLOAD_STATUS_TO_UPLOAD = 1;
    public static final int UPLOAD_STATUS_UPLOADED = 2;

    /**
     * The status codes start at -1 and skip 0, so 0 matches none of these constants.
     */
    public static final int STATUS_TO_INSPECT = -1;  //待巡检
    public static final int STATUS_TO_ASSIGN = 1;    //待指派
    public static final int STATUS_TO_DO = 2;        //待执行
    public static final int STATUS_DOING = 3;        //执行中
    public static final int STATUS_TO_CONFIRM = 4;   //待确认
    public static final int STATUS_CONFIRMED = 5;    //已确认

    private String ap;

    /**
     * Typed as Object, so any value can be assigned; readers must check the runtime type before
     * using it, and the same holds for confirm_content and work_order.
     */
    private Object check_content;

    private Object confirm_content;

    private String device_id;

    private String dp_id;

    /**
     * Starts true and neither constructor changes it; only setHaveDone can clear it.
     */
    private boolean haveDone = true;

    private String id;

    private int is_check;

    private int is_confirm;

    private int is_cover;

    /**
     * Unlike the other is_ fields this one is a String, so it cannot be compared as an int.
     */
    private String is_error;

    private int is_fault_remark;

    private int is_others;

    private int is_show;

    private int is_upload_image;

    private int is_work_order;

    /**
     * The upper bound isAbnormal uses together with min_value; both default to 0.0.
     */
    private double max_value;

    /**
     * The long constructor never sets this, as it takes only other_member, so it stays null until
     * setMember_ids.
     */
    private List<String> member_ids;

    private double min_value;

    private int must_upload_image;

    private String name;

    private List<String> other_member;

    private String result_error;

    private String result_other;

    private String result_right;

    private String rpn;

    private TaskCheckResult task_check_result;

    private String task_collect_no;

    private String task_info_id;

    private List<TaskLabel> task_label;

    private int value_type;

    private Object work_order;

    private String work_sart_time;

    private String work_done_time;

    /**
     * A bare number whose unit is held in work_time_unit; the two are set separately, so update
     * them together.
     */
    private int work_time;

    private int work_time_unit;

    /**
     * Neither constructor sets this, so it reads 0, the same as UPLOAD_STATUS_UNKNOWN, until
     * assigned.
     */
    private int uploadStatus;

    /**
     * Leaves every field at its default: null references, zero numbers, haveDone true and
     * uploadStatus 0.
     */
    public Standard() {
    }

    /**
     * Copies each argument straight into its field with no checks, but leaves device_id,
     * member_ids, task_collect_no, task_label, work_sart_time, work_done_time and uploadStatus at
     * their defaults and haveDone true; those can only be set afterwards through setters.
     */
    public Standard(String ap, Object check_content, Object confirm_content, String dp_id, String id, int is_check, int is_confirm, int is_cover, String is_error, int is_fault_remark, int is_others, int is_show, int is_upload_image, int is_work_order, double max_value, double min_value, int must_upload_image, String name, List<String> other_member, String result_error, String result_other, String result_right, String rpn, TaskCheckResult task_check_result, String task_info_id, int value_type, Object work_order, int work_time, int work_time_unit) {
        this.ap = ap;
        this.check_content = check_content;
        this.confirm_content = confirm_content;
        this.dp_id = dp_id;
        this.id = id;
        this.is_check = is_check;
        this.is_confirm = is_confirm;
        this.is_cover = is_cover;
        this.is_error = is_error;
        this.is_fault_remark = is_fault_remark;
        this.is_others = is_others;
        this.is_show = is_show;
        this.is_upload_image = is_upload_image;
        this.is_work_order = is_work_order;
        this.max_value = max_value;
        this.min_value = min_value;
        this.must_upload_image = must_upload_image;
        this.name = name;
        this.other_member = other_member;
        this.result_error = result_error;
        this.result_other = result_other;
        this.result_right = result_right;
        this.rpn = rpn;
        this.task_check_result = task_check_result;
        this.task_info_id = task_info_id;
        this.value_type = value_type;
        this.work_order = work_order;
        this.work_time = work_time;
        this.work_time_unit = work_time_unit;
    }

    /**
     * True only when value lies strictly outside min_value to max_value, so the bounds themselves
     * count as normal. With min 10 and max 20, 9.9 and 20.1 are abnormal while 10 and 20 are not.
     * With both bounds still 0.0 every nonzero value is abnormal. A NaN value is never abnormal
     * because both comparisons are false. If min exceeds max, say 5 and 3, every value is
     * abnormal.
     */
    public boolean isAbnormal(double value) {
        return value < this.min_value || value > this.max_value;
    }

    public String getAp() {
        return ap;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

    public Object getCheck_content() {
        return check_content;
    }

    public void setCheck_content(Object check_content) {
        this.check_content = check_content;
    }

    public Object getConfirm_content() {
        return confirm_content;
    }

    public void setConfirm_content(Object confirm_content) {
        this.confirm_content = confirm_content;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDp_id() {
        return dp_id;
    }

    public void setDp_id(String dp_id) {
        this.dp_id = dp_id;
    }

    public boolean isHaveDone() {
        return haveDone;
    }

    public void setHaveDone(boolean haveDone) {
        this.haveDone = haveDone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public int getIs_confirm() {
        return is_confirm;
    }

    public void setIs_confirm(int is_confirm) {
        this.is_confirm = is_confirm;
    }

    public int getIs_cover() {
        return is_cover;
    }

    public void setIs_cover(int is_cover) {
        this.is_cover = is_cover;
    }

    public String getIs_error() {
        return is_error;
    }

    public void setIs_error(String is_error) {
        this.is_error = is_error;
    }

    public int getIs_fault_remark() {
        return is_fault_remark;
    }

    public void setIs_fault_remark(int is_fault_remark) {
        this.is_fault_remark = is_fault_remark;
    }

    public int getIs_others() {
        return is_others;
    }

    public void setIs_others(int is_others) {
        this.is_others = is_others;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getIs_upload_image() {
        return is_upload_image;
    }

    public void setIs_upload_image(int is_upload_image) {
        this.is_upload_image = is_upload_image;
    }

    public int getIs_work_order() {
        return is_work_order;
    }

    public void setIs_work_order(int is_work_order) {
        this.is_work_order = is_work_order;
    }

    public double getMax_value() {
        return max_value;
    }

    /**
     * Takes effect on the next isAbnormal call; nothing keeps max_value at or above min_value.
     */
    public void setMax_value(double max_value) {
        this.max_value = max_value;
    }

    public List<String> getMember_ids() {
        return member_ids;
    }

    public void setMember_ids(List<String> member_ids) {
        this.member_ids = member_ids;
    }

    public double getMin_value() {
        return min_value;
    }

    /**
     * Like setMax_value, applied without validation; the two bounds are read together only in
     * isAbnormal.
     */
    public void setMin_value(double min_value) {
        this.min_value = min_value;
    }

    public int getMust_upload_image() {
        return must_upload_image;
    }

    public void setMust_upload_image(int must_upload_image) {
        this.must_upload_image = must_upload_image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, or null if it was never set; edits made through it change
     * this object.
     */
    public List<String> getOther_member() {
        return other_member;
    }

    public void setOther_member(List<String> other_member) {
        this.other_member = other_member;
    }

    public String getResult_error() {
        return result_error;
    }

    public void setResult_error(String result_error) {
        this.result_error = result_error;
    }

    public String getResult_other() {
        return result_other;
    }

    public void setResult_other(String result_other) {
        this.result_other = result_other;
    }

    public String getResult_right() {
        return result_right;
    }

    public void setResult_right(String result_right) {
        this.result_right = result_right;
    }

    public String getRpn() {
        return rpn;
    }

    public void setRpn(String rpn) {
        this.rpn = rpn;
    }

    public TaskCheckResult getTask_check_result() {
        return task_check_result;
    }

    public void setTask_check_result(TaskCheckResult task_check_result) {
        this.task_check_result = task_check_result;
    }

    public String getTask_collect_no() {
        return task_collect_no;
    }

    public void setTask_collect_no(String task_collect_no) {
        this.task_collect_no = task_collect_no;
    }

    public String getTask_info_id() {
        return task_info_id;
    }

    public void setTask_info_id(String task_info_id) {
        this.task_info_id = task_info_id;
    }

    public List<TaskLabel> getTask_label() {
        return task_label;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getTask_label.
     */
    public void setTask_label(List<TaskLabel> task_label) {
        this.task_label = task_label;
    }

    public int getValue_type() {
        return value_type;
    }

    public void setValue_type(int value_type) {
        this.value_type = value_type;
    }

    public Object getWork_order() {
        return work_order;
    }

    public void setWork_order(Object work_order) {
        this.work_order = work_order;
    }

    public String getWork_sart_time() {
        return work_sart_time;
    }

    public void setWork_sart_time(String work_sart_time) {
        this.work_sart_time = work_sart_time;
    }

    public String getWork_done_time() {
        return work_done_time;
    }

    public void setWork_done_time(String work_done_time) {
        this.work_done_time = work_done_time;
    }

    public int getWork_time() {
        return work_time;
    }

    public void setWork_time(int work_time) {
        this.work_time = work_time;
    }

    public int getWork_time_unit() {
        return work_time_unit;
    }

    public void setWork_time_unit(int work_time_unit) {
        this.work_time_unit = work_time_unit;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returning null makes each Standard a leaf with no child nodes in the tree.
        return null;
    }
}
