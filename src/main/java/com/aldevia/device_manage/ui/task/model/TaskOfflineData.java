/*
 * Holds one task record as a selectable node for a node-based list adapter and lets it cross
 * Android component boundaries as a Parcelable. Fields are plain getters and setters with no
 * checks, and equality rests on task_collect_no alone. writeToParcel and the Parcel constructor
 * must stay in step, writing and reading the same fields in the same order. The fields they leave
 * out (qrcode_no_list, task_label, member_ids, form_type, uploadStatus, loginUser) come back as
 * null or 0 after a round trip.
 */
package com.aldevia.device_manage.ui.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.aldevia.device_manage.base.expand.BaseSelectNode;
import com.aldevia.device_manage.ui.knowledge.model.TaskLabel;

import java.util.ArrayList;
import java.util.List;

public class TaskOfflineData extends BaseSelectNode implements Parcelable {

    private String space_id;
    /**
     * Stored and parcelled as a raw int; no range is checked anywhere in this class.
     */
    private int check_result;
    private int is_available;
    private String period_name;
    private String plan_end_dt;
    private String plan_start_dt;
    private String project_id;
    private String real_work_end_time;
    private String real_work_start_time;

    private String work_done_time;
    private String receive_by;
    private String receive_by_name;
    private String space_name;
    private int status;
    private String status_desc;
    private String task_collect_name;
    /**
     * Declared as the concrete ArrayList type and not written to the parcel, so a parcelled copy
     * always has null here.
     */
    private ArrayList<String> qrcode_no_list;
    private String task_collect_no;
    private String time_limit;
    private List<TaskLabel> task_label;
    private int type;
    private int candelete;

    /**
     * Not parcelled; null after unparcelling unless set again.
     */
    private List<String> member_ids;

    /**
     * Starts at 0 here and also in every unparcelled copy, since field initializers run before the
     * Parcel constructor body and this field is never read from the parcel.
     */
    private int form_type = 0;

    /**
     * Not parcelled, so an unparcelled copy holds 0 until set again.
     */
    private int uploadStatus;

    /**
     * Not parcelled, so an unparcelled copy holds null.
     */
    private String loginUser;

    /**
     * Backs the overridden selection accessors and is the only non-data field that travels through
     * the parcel, as one byte.
     */
    private boolean isSelected = false;

    public String getSpace_id() {
        return space_id;
    }

    public void setSpace_id(String space_id) {
        this.space_id = space_id;
    }

    public int getCheck_result() {
        return check_result;
    }

    public void setCheck_result(int check_result) {
        this.check_result = check_result;
    }

    public int getIs_available() {
        return is_available;
    }

    public void setIs_available(int is_available) {
        this.is_available = is_available;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
    }

    public String getPlan_end_dt() {
        return plan_end_dt;
    }

    public void setPlan_end_dt(String plan_end_dt) {
        this.plan_end_dt = plan_end_dt;
    }

    public String getPlan_start_dt() {
        return plan_start_dt;
    }

    public void setPlan_start_dt(String plan_start_dt) {
        this.plan_start_dt = plan_start_dt;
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

    public String getReal_work_start_time() {
        return real_work_start_time;
    }

    public void setReal_work_start_time(String real_work_start_time) {
        this.real_work_start_time = real_work_start_time;
    }

    public String getWork_done_time() {
        return work_done_time;
    }

    public void setWork_done_time(String work_done_time) {
        this.work_done_time = work_done_time;
    }

    public String getReceive_by() {
        return receive_by;
    }

    public void setReceive_by(String receive_by) {
        this.receive_by = receive_by;
    }

    public String getReceive_by_name() {
        return receive_by_name;
    }

    public void setReceive_by_name(String receive_by_name) {
        this.receive_by_name = receive_by_name;
    }

    public String getSpace_name() {
        return space_name;
    }

    public void setSpace_name(String space_name) {
        this.space_name = space_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getTask_collect_name() {
        return task_collect_name;
    }

    public void setTask_collect_name(String task_collect_name) {
        this.task_collect_name = task_collect_name;
    }

    public String getTask_collect_no() {
        return task_collect_no;
    }

    public void setTask_collect_no(String task_collect_no) {

        this.task_collect_no = task_collect_no;
    }

    public String getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    public List<TaskLabel> getTask_label() {
        return task_label;
    }

    public void setTask_label(List<TaskLabel> task_label) {
        // Keeps the caller's list reference, so later changes to that list show through this
        // object.
        this.task_label = task_label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCandelete() {
        return candelete;
    }

    public void setCandelete(int candelete) {
        this.candelete = candelete;
    }

    public List<String> getMember_ids() {
        return member_ids;
    }

    public void setMember_ids(List<String> member_ids) {
        this.member_ids = member_ids;
    }

    public int getForm_type() {
        return form_type;
    }

    public void setForm_type(int form_type) {
        this.form_type = form_type;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(String loginUser) {
        this.loginUser = loginUser;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public ArrayList<String> getQrcode_no_list() {
        return qrcode_no_list;
    }

    public void setQrcode_no_list(ArrayList<String> qrcode_no_list) {
        // Stores the given list itself rather than a copy.
        this.qrcode_no_list = qrcode_no_list;
    }

    /**
     * Leaves every field at its default: strings and lists null, ints 0 (form_type explicitly 0),
     * isSelected false.
     */
    public TaskOfflineData() {
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        // Two TaskOfflineData objects are equal when their task_collect_no strings match, whatever
        // their other fields hold. This object's task_collect_no must be non-null, or equals
        // throws NullPointerException. The other object's value may be null, which gives false.
        // Any other type falls back to super.equals.
        if (obj instanceof TaskOfflineData) {
            return this.task_collect_no.equals(((TaskOfflineData) obj).task_collect_no);
        }
        return super.equals(obj);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.space_id);
        dest.writeInt(this.check_result);
        dest.writeInt(this.is_available);
        dest.writeString(this.period_name);
        dest.writeString(this.plan_end_dt);
        dest.writeString(this.plan_start_dt);
        dest.writeString(this.project_id);
        dest.writeString(this.real_work_end_time);
        dest.writeString(this.real_work_start_time);
        dest.writeString(this.work_done_time);
        dest.writeString(this.receive_by);
        dest.writeString(this.receive_by_name);
        dest.writeString(this.space_name);
        dest.writeInt(this.status);
        dest.writeString(this.status_desc);
        dest.writeString(this.task_collect_name);
        dest.writeString(this.task_collect_no);
        dest.writeString(this.time_limit);
        dest.writeInt(this.type);
        dest.writeInt(this.candelete);
        // The boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must mirror writeToParcel exactly. If an int were inserted before check_result on the
     * write side only, check_result would receive that int and every later field would be misread.
     */
    protected TaskOfflineData(Parcel in) {
        this.space_id = in.readString();
        this.check_result = in.readInt();
        this.is_available = in.readInt();
        this.period_name = in.readString();
        this.plan_end_dt = in.readString();
        this.plan_start_dt = in.readString();
        this.project_id = in.readString();
        this.real_work_end_time = in.readString();
        this.real_work_start_time = in.readString();
        this.work_done_time = in.readString();
        this.receive_by = in.readString();
        this.receive_by_name = in.readString();
        this.space_name = in.readString();
        this.status = in.readInt();
        this.status_desc = in.readString();
        this.task_collect_name = in.readString();
        this.task_collect_no = in.readString();
        this.time_limit = in.readString();
        this.type = in.readInt();
        this.candelete = in.readInt();
        // Any nonzero byte reads as true, matching the 1/0 written above.
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * parcel.
     */
    public static final Creator<TaskOfflineData> CREATOR = new Creator<TaskOfflineData>() {
        @Override
        public TaskOfflineData createFromParcel(Parcel source) {
            return new TaskOfflineData(source);
        }

        @Override
        public TaskOfflineData[] newArray(int size) {
            // Returns an array of the requested size filled with nulls.
            return new TaskOfflineData[size];
        }
    };
}
