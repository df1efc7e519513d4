/*
 * Holds one task record for display as a selectable leaf node and a Parcelable, with an extra
 * real_work_submit_time and a list of MemberInfoMap entries beyond the offline model.
 * writeToParcel and the Parcel constructor move the same fields in the same order, with
 * work_done_time placed before real_work_start_time and order_member_map last. qrcode_no_list,
 * task_label, member_ids, form_type, uploadStatus and loginUser are not parcelled and come back as
 * null or 0. toString prints every field, parcelled or not, for logging and debugging.
 */
package com.aldevia.device_manage.ui.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.aldevia.device_manage.base.expand.BaseSelectNode;
import com.aldevia.device_manage.ui.knowledge.model.TaskLabel;

import java.util.ArrayList;
import java.util.List;

public class TaskShow extends BaseSelectNode implements Parcelable {

    private String space_id;
    private int check_result;
    private int is_available;
    private String period_name;
    private String plan_end_dt;
    private String plan_start_dt;
    private String project_id;
    private String real_work_end_time;
    private String work_done_time;
    private String real_work_start_time;
    /**
     * Parcelled between real_work_start_time and receive_by on both the write and read side.
     */
    private String real_work_submit_time;
    private String receive_by;
    private String receive_by_name;
    private String space_name;
    private int status;
    private String status_desc;
    private String task_collect_name;
    /**
     * Not parcelled; a copy rebuilt from a parcel has null here.
     */
    private ArrayList<String> qrcode_no_list;
    private String task_collect_no;
    private String time_limit;
    private List<TaskLabel> task_label;
    private int type;
    private int candelete;
    /**
     * Starts at 0, which is also what every unparcelled copy holds, because this field is not read
     * from the parcel.
     */
    private int form_type = 0;

    private List<String> member_ids;

    /**
     * Not parcelled, so it is 0 after a parcel round trip.
     */
    private int uploadStatus;

    /**
     * Not parcelled, but it is included in toString output.
     */
    private String loginUser;

    private boolean isSelected = false;
    /**
     * May be null. It is the last value in the parcel and is written as a typed list of
     * MemberInfoMap.
     */
    private List<MemberInfoMap> order_member_map;

    public void setOrder_member_map(List<MemberInfoMap> order_member_map) {
        // Stores the caller's list reference, not a copy.
        this.order_member_map = order_member_map;
    }

    public List<MemberInfoMap> getOrder_member_map() {
        return order_member_map;
    }

    /**
     * Field initializers run first, so form_type is 0 and the unparcelled fields are null before
     * these reads. Each read must match the write at the same position in writeToParcel.
     */
    protected TaskShow(Parcel in) {
        space_id = in.readString();
        check_result = in.readInt();
        is_available = in.readInt();
        period_name = in.readString();
        plan_end_dt = in.readString();
        plan_start_dt = in.readString();
        project_id = in.readString();
        real_work_end_time = in.readString();
        // work_done_time comes before real_work_start_time here, as it does in writeToParcel;
        // swapping only one side would exchange the two values.
        work_done_time = in.readString();
        real_work_start_time = in.readString();
        real_work_submit_time = in.readString();
        receive_by = in.readString();
        receive_by_name = in.readString();
        space_name = in.readString();
        status = in.readInt();
        status_desc = in.readString();
        task_collect_name = in.readString();
        task_collect_no = in.readString();
        time_limit = in.readString();
        type = in.readInt();
        candelete = in.readInt();
        // Any nonzero byte is true, matching the 1/0 byte written by writeToParcel.
        isSelected = in.readByte() != 0;
        // Must stay the final read, mirroring writeTypedList at the end of writeToParcel. A
        // written -1 count gives null, and otherwise a new ArrayList is built element by element
        // through MemberInfoMap.CREATOR.
        order_member_map = in.createTypedArrayList(MemberInfoMap.CREATOR);
    }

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

    public String getWork_done_time() {
        return work_done_time;
    }

    public void setWork_done_time(String work_done_time) {
        this.work_done_time = work_done_time;
    }

    public String getReal_work_start_time() {
        return real_work_start_time;
    }

    public void setReal_work_start_time(String real_work_start_time) {
        this.real_work_start_time = real_work_start_time;
    }

    public String getReal_work_submit_time() {
        return real_work_submit_time;
    }

    public void setReal_work_submit_time(String real_work_submit_time) {
        this.real_work_submit_time = real_work_submit_time;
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
        // Keeps the list reference itself; later edits by the caller are visible here.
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
        // Stores the list reference unchanged; no copy is made.
        this.qrcode_no_list = qrcode_no_list;
    }

    /**
     * Android finds this public static field by the name CREATOR when turning a parcel back into a
     * TaskShow.
     */
    public static final Creator<TaskShow> CREATOR = new Creator<TaskShow>() {
        @Override
        public TaskShow createFromParcel(Parcel in) {
            return new TaskShow(in);
        }

        @Override
        public TaskShow[] newArray(int size) {
            // Returns a null-filled array of the given size.
            return new TaskShow[size];
        }
    };

    @Override
    public String toString() {
        return "TaskShow{" +
                "space_id='" + space_id + '\'' +
                ", check_result=" + check_result +
                ", is_available=" + is_available +
                ", period_name='" + period_name + '\'' +
                ", plan_end_dt='" + plan_end_dt + '\'' +
                ", plan_start_dt='" + plan_start_dt + '\'' +
                ", project_id='" + project_id + '\'' +
                ", real_work_end_time='" + real_work_end_time + '\'' +
                ", work_done_time='" + work_done_time + '\'' +
                ", real_work_start_time='" + real_work_start_time + '\'' +
                ", real_work_submit_time='" + real_work_submit_time + '\'' +
                ", receive_by='" + receive_by + '\'' +
                ", receive_by_name='" + receive_by_name + '\'' +
                ", space_name='" + space_name + '\'' +
                ", status=" + status +
                ", status_desc='" + status_desc + '\'' +
                ", task_collect_name='" + task_collect_name + '\'' +
                ", qrcode_no_list=" + qrcode_no_list +
                ", task_collect_no='" + task_collect_no + '\'' +
                ", time_limit='" + time_limit + '\'' +
                ", task_label=" + task_label +
                ", type=" + type +
                ", candelete=" + candelete +
                ", form_type=" + form_type +
                ", uploadStatus=" + uploadStatus +
                ", loginUser='" + loginUser + '\'' +
                ", isSelected=" + isSelected +
                ", order_member_map=" + order_member_map +
                '}';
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
        dest.writeString(this.work_done_time);
        dest.writeString(this.real_work_start_time);
        dest.writeString(this.real_work_submit_time);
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
        // The boolean is written as byte 1 or 0.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        // For a null list this writes a count of -1, which the reader turns back into null.
        // Otherwise it writes the count followed by each element.
        dest.writeTypedList(this.order_member_map);
    }

    /**
     * Leaves all fields at their defaults: null references, 0 ints including form_type, and
     * isSelected false.
     */
    public TaskShow() {

    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

}
