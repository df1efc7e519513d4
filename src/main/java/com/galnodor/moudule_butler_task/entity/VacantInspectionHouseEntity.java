/*
 * Holds one room record for a vacant-inspection task: building and room identity, task and
 * task-package details, executor, status and grade, and a list of project codes. Getters and
 * setters read and change each field. The Parcelable part lets instances pass between Android
 * components: writeToParcel flattens every field, and the protected Parcel constructor, reached
 * through CREATOR, rebuilds them. The two must stay in step field by field and type by type,
 * because a Parcel carries no field names, only a sequence of values.
 */
package com.galnodor.moudule_butler_task.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The lint suppression only silences the ParcelCreator check; the framework still looks up the
 * CREATOR field below by name when unparceling.
 */
@SuppressLint("ParcelCreator")
public class VacantInspectionHouseEntity implements Parcelable {

    private String buildingId;//楼栋id
    private String buildingName;//楼栋名称
    private String checkRoomId;//房间ID
    private String checkRoomName;//房间名称
    private String createTime;//创建时间
    private String currentUserAccount;
    private String currentUserName;
    private String currentUserPhone;
    private String recordExecutor;//执行人
    private String subtaskExecStatus;//执行状态
    private String taskCode;//任务CODE
    /**
     * Numeric ids and codes are primitive ints, so a record built with the no-arg constructor
     * reports 0 for them rather than null, and that 0 looks the same as a real zero.
     */
    private int taskId;//任务ID
    private String taskName;//任务名称
    private int taskpkgCode;//区域code
    private int taskpkgId;//区域Id
    private String taskpkgName;//任务包名称
    private String taskpkgOwner;//任务包执行人
    private String taskpkgOwnerName;//任务包执行人name
    private String taskpkgProject;//所属项目code
    private String taskpkgProjectName;//所属项目name
    private String updateBy;
    private String updateTime;
    private String userAccount;
    private String vacantGrade;//空置等级
    private int version;
    /**
     * The only collection field; it is parceled as a string list, so whatever List type is set
     * here comes back as an ArrayList after a round trip.
     */
    private List<String> projectCodes;//项目Code

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCheckRoomId() {
        return checkRoomId;
    }

    public String getCheckRoomName() {
        return checkRoomName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrentUserAccount() {
        return currentUserAccount;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public String getCurrentUserPhone() {
        return currentUserPhone;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes alter this record.
     */
    public List<String> getProjectCodes() {
        return projectCodes;
    }

    public String getRecordExecutor() {
        return recordExecutor;
    }

    public String getSubtaskExecStatus() {
        return subtaskExecStatus;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getTaskpkgCode() {
        return taskpkgCode;
    }

    public int getTaskpkgId() {
        return taskpkgId;
    }

    public String getTaskpkgName() {
        return taskpkgName;
    }

    public String getTaskpkgOwner() {
        return taskpkgOwner;
    }

    public String getTaskpkgOwnerName() {
        return taskpkgOwnerName;
    }

    public String getTaskpkgProject() {
        return taskpkgProject;
    }

    public String getTaskpkgProjectName() {
        return taskpkgProjectName;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getVacantGrade() {
        return vacantGrade;
    }

    public int getVersion() {
        return version;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCheckRoomId(String checkRoomId) {
        this.checkRoomId = checkRoomId;
    }

    public void setCheckRoomName(String checkRoomName) {
        this.checkRoomName = checkRoomName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentUserAccount(String currentUserAccount) {
        this.currentUserAccount = currentUserAccount;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public void setCurrentUserPhone(String currentUserPhone) {
        this.currentUserPhone = currentUserPhone;
    }

    /**
     * Keeps the caller's list reference; a null set here is written and read back as null.
     */
    public void setProjectCodes(List<String> projectCodes) {
        this.projectCodes = projectCodes;
    }

    public void setRecordExecutor(String recordExecutor) {
        this.recordExecutor = recordExecutor;
    }

    public void setSubtaskExecStatus(String subtaskExecStatus) {
        this.subtaskExecStatus = subtaskExecStatus;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskpkgCode(int taskpkgCode) {
        this.taskpkgCode = taskpkgCode;
    }

    public void setTaskpkgId(int taskpkgId) {
        this.taskpkgId = taskpkgId;
    }

    public void setTaskpkgName(String taskpkgName) {
        this.taskpkgName = taskpkgName;
    }

    public void setTaskpkgOwner(String taskpkgOwner) {
        this.taskpkgOwner = taskpkgOwner;
    }

    public void setTaskpkgOwnerName(String taskpkgOwnerName) {
        this.taskpkgOwnerName = taskpkgOwnerName;
    }

    public void setTaskpkgProject(String taskpkgProject) {
        this.taskpkgProject = taskpkgProject;
    }

    public void setTaskpkgProjectName(String taskpkgProjectName) {
        this.taskpkgProjectName = taskpkgProjectName;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setVacantGrade(String vacantGrade) {
        this.vacantGrade = vacantGrade;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Leaves every String and the list null and every int 0 until the setters fill them.
     */
    public VacantInspectionHouseEntity() {
    }

    /**
     * The Parcelable contract needs this: the framework calls createFromParcel to rebuild one
     * record and newArray to allocate a typed array when an array of records is unparceled.
     */
    public static final Creator<VacantInspectionHouseEntity> CREATOR = new Creator<VacantInspectionHouseEntity>() {
        @Override
        public VacantInspectionHouseEntity createFromParcel(Parcel in) {
            return new VacantInspectionHouseEntity(in);
        }

        @Override
        public VacantInspectionHouseEntity[] newArray(int size) {
            return new VacantInspectionHouseEntity[size];
        }
    };

    /**
     * Reads values in exactly the order writeToParcel wrote them. Swapping two lines, or reading
     * an int where a String was written, shifts every later field and yields wrong values or a
     * runtime exception, not a compile error. Being protected, it is reached from outside through
     * CREATOR.
     */
    protected VacantInspectionHouseEntity(Parcel in) {
        buildingId = in.readString();
        buildingName = in.readString();
        checkRoomId = in.readString();
        checkRoomName = in.readString();
        createTime = in.readString();
        currentUserAccount = in.readString();
        currentUserName = in.readString();
        currentUserPhone = in.readString();
        // projectCodes sits ninth in the sequence, between currentUserPhone and recordExecutor,
        // even though it is declared last; writeToParcel uses the same slot.
        projectCodes = in.createStringArrayList();
        recordExecutor = in.readString();
        subtaskExecStatus = in.readString();
        taskCode = in.readString();
        taskId = in.readInt();
        taskName = in.readString();
        taskpkgCode = in.readInt();
        taskpkgId = in.readInt();
        taskpkgName = in.readString();
        taskpkgOwner = in.readString();
        taskpkgOwnerName = in.readString();
        taskpkgProject = in.readString();
        taskpkgProjectName = in.readString();
        updateBy = in.readString();
        updateTime = in.readString();
        userAccount = in.readString();
        vacantGrade = in.readString();
        // version is the last value, so a new field must be added at the same position here and in
        // writeToParcel.
        version = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parceled contents carry no file descriptors that need special handling.
        return 0;
    }

    // Written in the same order as the Parcel constructor reads
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buildingId);
        dest.writeString(buildingName);
        dest.writeString(checkRoomId);
        dest.writeString(checkRoomName);
        dest.writeString(createTime);
        dest.writeString(currentUserAccount);
        dest.writeString(currentUserName);
        dest.writeString(currentUserPhone);
        // writeStringList writes a length followed by each string, or a -1 marker for a null list,
        // and createStringArrayList reads that back.
        dest.writeStringList(projectCodes);
        dest.writeString(recordExecutor);
        dest.writeString(subtaskExecStatus);
        dest.writeString(taskCode);
        dest.writeInt(taskId);
        dest.writeString(taskName);
        dest.writeInt(taskpkgCode);
        dest.writeInt(taskpkgId);
        dest.writeString(taskpkgName);
        dest.writeString(taskpkgOwner);
        dest.writeString(taskpkgOwnerName);
        dest.writeString(taskpkgProject);
        dest.writeString(taskpkgProjectName);
        dest.writeString(updateBy);
        dest.writeString(updateTime);
        dest.writeString(userAccount);
        dest.writeString(vacantGrade);
        dest.writeInt(version);
    }

}
