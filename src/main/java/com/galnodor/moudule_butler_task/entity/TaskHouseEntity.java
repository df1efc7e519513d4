/*
 * Holds one house-related task record as twenty-two String fields and implements Android's
 * Parcelable so it can be passed in a Parcel. writeToParcel writes every field in declaration
 * order, the Parcel constructor reads them back in exactly that order, and CREATOR calls that
 * constructor. A Parcel carries no field names, so the write and read sequences must stay aligned
 * or values land in the wrong fields without any error. Getters and setters do no checks.
 */
package com.galnodor.moudule_butler_task.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskHouseEntity implements Parcelable {

    private String taskexecId;
    private String checkRoomId;
    private String checkRoomIdYr;
    private String checkRoomName;
    /**
     * A String, so it is never summed or compared numerically here; scoreName is kept beside it as
     * separate text.
     */
    private String score;
    private String scoreName;
    private String buildingId;
    private String buildingName;
    private String interviewAddress;
    private String interviewType;
    private String interviewTypeName;
    private String intervieweeInfo;
    private String interviewContent;
    private String taskPertimeCompletedTime;
    private String subtaskExecStatus;
    private String userType;
    private String userName;
    /**
     * userType1 to userType5 are five separate fields, not a list, so adding a sixth means a new
     * field, new accessors, and a line at the same position in both writeToParcel and the Parcel
     * constructor.
     */
    private String userType1;
    private String userType2;
    private String userType3;
    private String userType4;
    private String userType5;

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCheckRoomId() {
        return checkRoomId;
    }

    public String getCheckRoomIdYr() {
        return checkRoomIdYr;
    }

    public String getCheckRoomName() {
        return checkRoomName;
    }

    public String getInterviewAddress() {
        return interviewAddress;
    }

    public String getInterviewContent() {
        return interviewContent;
    }

    public String getInterviewType() {
        return interviewType;
    }

    public String getInterviewTypeName() {
        return interviewTypeName;
    }

    public String getIntervieweeInfo() {
        return intervieweeInfo;
    }

    public String getScore() {
        return score;
    }

    public String getScoreName() {
        return scoreName;
    }

    public String getSubtaskExecStatus() {
        return subtaskExecStatus;
    }

    public String getTaskPertimeCompletedTime() {
        return taskPertimeCompletedTime;
    }

    public String getTaskexecId() {
        return taskexecId;
    }
   
    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserType1() {
        return userType1;
    }

    public String getUserType2() {
        return userType2;
    }

    public String getUserType3() {
        return userType3;
    }

    public String getUserType4() {
        return userType4;
    }

    public String getUserType5() {
        return userType5;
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

    public void setCheckRoomIdYr(String checkRoomIdYr) {
        this.checkRoomIdYr = checkRoomIdYr;
    }

    public void setCheckRoomName(String checkRoomName) {
        this.checkRoomName = checkRoomName;
    }

    public void setInterviewAddress(String interviewAddress) {
        this.interviewAddress = interviewAddress;
    }

    public void setInterviewContent(String interviewContent) {
        this.interviewContent = interviewContent;
    }

    public void setInterviewType(String interviewType) {
        this.interviewType = interviewType;
    }

    public void setInterviewTypeName(String interviewTypeName) {
        this.interviewTypeName = interviewTypeName;
    }

    public void setIntervieweeInfo(String intervieweeInfo) {
        this.intervieweeInfo = intervieweeInfo;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }

    public void setSubtaskExecStatus(String subtaskExecStatus) {
        this.subtaskExecStatus = subtaskExecStatus;
    }

    public void setTaskPertimeCompletedTime(String taskPertimeCompletedTime) {
        this.taskPertimeCompletedTime = taskPertimeCompletedTime;
    }

    public void setTaskexecId(String taskexecId) {
        this.taskexecId = taskexecId;
    }

   
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserType1(String userType1) {
        this.userType1 = userType1;
    }

    public void setUserType2(String userType2) {
        this.userType2 = userType2;
    }

    public void setUserType3(String userType3) {
        this.userType3 = userType3;
    }

    public void setUserType4(String userType4) {
        this.userType4 = userType4;
    }

    public void setUserType5(String userType5) {
        this.userType5 = userType5;
    }

    /**
     * Returns 0, declaring that the parcel holds no file descriptors, which matches writeToParcel
     * writing only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field with writeString, which accepts null, so unset fields come back as null;
     * flags is unused because every value is a plain String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads the first string into taskexecId, the second
        // into checkRoomId, and so on; if userType and userName were swapped here only, a record
        // with userType "A" and userName "B" would come back with the two reversed.
        dest.writeString(this.taskexecId);
        dest.writeString(this.checkRoomId);
        dest.writeString(this.checkRoomIdYr);
        dest.writeString(this.checkRoomName);
        dest.writeString(this.score);
        dest.writeString(this.scoreName);
        dest.writeString(this.buildingId);
        dest.writeString(this.buildingName);
        dest.writeString(this.interviewAddress);
        dest.writeString(this.interviewType);
        dest.writeString(this.interviewTypeName);
        dest.writeString(this.intervieweeInfo);
        dest.writeString(this.interviewContent);
        dest.writeString(this.taskPertimeCompletedTime);
        dest.writeString(this.subtaskExecStatus);
        dest.writeString(this.userType);
        dest.writeString(this.userName);
        dest.writeString(this.userType1);
        dest.writeString(this.userType2);
        dest.writeString(this.userType3);
        dest.writeString(this.userType4);
        dest.writeString(this.userType5);
    }

    /**
     * Creates an empty instance to be filled through setters; every field starts null.
     */
    public TaskHouseEntity() {
    }

    /**
     * 可序列化实现
     *
     * @param in
     */
    protected TaskHouseEntity(Parcel in) {
        // These reads must match writeToParcel in sequence and count, twenty-two of each; reading
        // one too few or in a different order shifts every later field by one position.
        this.taskexecId = in.readString();
        this.checkRoomId = in.readString();
        this.checkRoomIdYr = in.readString();
        this.checkRoomName = in.readString();
        this.score = in.readString();
        this.scoreName = in.readString();
        this.buildingId = in.readString();
        this.buildingName = in.readString();
        this.interviewAddress = in.readString();
        this.interviewType = in.readString();
        this.interviewTypeName = in.readString();
        this.intervieweeInfo = in.readString();
        this.interviewContent = in.readString();
        this.taskPertimeCompletedTime = in.readString();
        this.subtaskExecStatus = in.readString();
        this.userType = in.readString();
        this.userName = in.readString();
        this.userType1 = in.readString();
        this.userType2 = in.readString();
        this.userType3 = in.readString();
        this.userType4 = in.readString();
        // After the last read the Parcel position sits just past this object's data, which matters
        // when several objects are written into one Parcel back to back.
        this.userType5 = in.readString();
    }

    /**
     * Must be public, static, final and named exactly CREATOR, because Android's Parcel code looks
     * the field up by that name when reading the object back.
     */
    public static final Parcelable.Creator<TaskHouseEntity> CREATOR = new Parcelable.Creator<TaskHouseEntity>() {
        @Override
        public TaskHouseEntity createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which does all the field reading.
            return new TaskHouseEntity(source);
        }

        @Override
        public TaskHouseEntity[] newArray(int size) {
            // Used by the framework to create typed arrays when a Parcelable array is read back;
            // the elements start as null.
            return new TaskHouseEntity[size];
        }
    };
}
