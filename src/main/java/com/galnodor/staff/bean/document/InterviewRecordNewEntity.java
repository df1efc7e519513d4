/*
 * Holds one record of building, room, current-user, interview, task and task-package, audit,
 * user-type and version fields as plain properties with getters and setters. A toString prints
 * every field. createdTicketCount, taskId, taskexecId, taskexecRecdId, taskpkgCode and version are
 * ints that start at 0. The other fields are Strings or a list that start as null. No constructor
 * is declared, so instances start empty and are filled one field at a time through the setters.
 */
package com.galnodor.staff.bean.document;

import java.util.List;

public class InterviewRecordNewEntity {
    private String buildingId;
    private String buildingName;
    private String checkRoomId;
    /**
     * Kept next to checkRoomId as a separate value, and nothing here keeps the two in step. The
     * same holds for checkRoomName and checkRoomNameYr.
     */
    private String checkRoomIdYr;
    private String checkRoomName;
    private String checkRoomNameYr;
    private String createTime;
    /**
     * An int, so an unset count reads as 0 and cannot be told apart from a real zero.
     */
    private int createdTicketCount;
    private String currentUserAccount;
    private String currentUserName;
    private String currentUserPhone;

    private String interviewAddress;
    private String interviewContent;
    private String interviewType;
    private String interviewTypeName;
    private String intervieweeInfo;
    /**
     * Null until set. The setter and getter pass the same list reference through without copying
     * it.
     */
    private List<String> projectCodes;
    private String recordExecutor;
    private String subtaskExecStatus;
    private String taskCode;
    /**
     * These ids are ints. They cannot hold values above 2147483647, and an unset id reads as 0,
     * which a caller cannot tell from a real id of 0.
     */
    private int taskId;
    private String taskName;
    private String taskPertimeCompletedTime;
    private int taskexecId;
    private int taskexecRecdId;
    /**
     * Kept as an int even though it is a code, so any leading zeros a textual form of the code had
     * cannot be represented, and an unset code reads as 0.
     */
    private int taskpkgCode;
    private String taskpkgName;
    private String taskpkgOwner;
    private String taskpkgOwnerName;
    private String taskpkgProject;
    private String taskpkgProjectName;
    private String updateBy;
    private String updateTime;
    private String userAccount;
    private String userName;
    private String userType;
    private String userType1;
    private String userType2;
    private String userType3;
    private String userType4;
    private String userType5;
    private String userType6;
    private String userType7;
    /**
     * A plain int with no increment or comparison logic here. It holds whatever value was last
     * set, or 0 if none was.
     */
    private int version;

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

    public String getCheckRoomNameYr() {
        return checkRoomNameYr;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns 0 both when the count is zero and when it was never set.
     */
    public int getCreatedTicketCount() {
        return createdTicketCount;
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

    /**
     * Returns the stored list itself, so a caller that modifies it modifies this object and what
     * toString prints.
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

    public String getTaskPertimeCompletedTime() {
        return taskPertimeCompletedTime;
    }

    public int getTaskexecId() {
        return taskexecId;
    }

    public int getTaskexecRecdId() {
        return taskexecRecdId;
    }

    public int getTaskpkgCode() {
        return taskpkgCode;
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

    public String getUserType6() {
        return userType6;
    }

    public String getUserType7() {
        return userType7;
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

    public void setCheckRoomIdYr(String checkRoomIdYr) {
        this.checkRoomIdYr = checkRoomIdYr;
    }

    public void setCheckRoomName(String checkRoomName) {
        this.checkRoomName = checkRoomName;
    }

    public void setCheckRoomNameYr(String checkRoomNameYr) {
        this.checkRoomNameYr = checkRoomNameYr;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Accepts any int, including negative values, without a check.
     */
    public void setCreatedTicketCount(int createdTicketCount) {
        this.createdTicketCount = createdTicketCount;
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

    /**
     * Keeps the caller's list, not a copy, so later changes by the caller show through here and in
     * toString.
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

    public void setTaskPertimeCompletedTime(String taskPertimeCompletedTime) {
        this.taskPertimeCompletedTime = taskPertimeCompletedTime;
    }

    /**
     * Like the other int setters, it performs no range check, so 0 or negative ids are stored as
     * given.
     */
    public void setTaskexecId(int taskexecId) {
        this.taskexecId = taskexecId;
    }

    public void setTaskexecRecdId(int taskexecRecdId) {
        this.taskexecRecdId = taskexecRecdId;
    }

    public void setTaskpkgCode(int taskpkgCode) {
        this.taskpkgCode = taskpkgCode;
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

    public void setUserType6(String userType6) {
        this.userType6 = userType6;
    }

    public void setUserType7(String userType7) {
        this.userType7 = userType7;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Builds a one-line dump of all fields in declaration order. A field added to the class
     * appears in the output only if it is also added to this concatenation.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, but int and list fields are not: a
        // buildingId of "B1" and a taskId of 5 print as buildingId='B1' and taskId=5. A null
        // String prints as 'null', the same as the text null. projectCodes prints through
        // List.toString, e.g. [A, B], or as null.
        return "InterviewRecordNewEntity{" +
                "buildingId='" + buildingId + '\'' +
                ", buildingName='" + buildingName + '\'' +
                ", checkRoomId='" + checkRoomId + '\'' +
                ", checkRoomIdYr='" + checkRoomIdYr + '\'' +
                ", checkRoomName='" + checkRoomName + '\'' +
                ", checkRoomNameYr='" + checkRoomNameYr + '\'' +
                ", createTime='" + createTime + '\'' +
                ", createdTicketCount=" + createdTicketCount +
                ", currentUserAccount='" + currentUserAccount + '\'' +
                ", currentUserName='" + currentUserName + '\'' +
                ", currentUserPhone='" + currentUserPhone + '\'' +
                ", interviewAddress='" + interviewAddress + '\'' +
                ", interviewContent='" + interviewContent + '\'' +
                ", interviewType='" + interviewType + '\'' +
                ", interviewTypeName='" + interviewTypeName + '\'' +
                ", intervieweeInfo='" + intervieweeInfo + '\'' +
                ", projectCodes=" + projectCodes +
                ", recordExecutor='" + recordExecutor + '\'' +
                ", subtaskExecStatus='" + subtaskExecStatus + '\'' +
                ", taskCode='" + taskCode + '\'' +
                ", taskId=" + taskId +
                ", taskName='" + taskName + '\'' +
                ", taskPertimeCompletedTime='" + taskPertimeCompletedTime + '\'' +
                ", taskexecId=" + taskexecId +
                ", taskexecRecdId=" + taskexecRecdId +
                ", taskpkgCode=" + taskpkgCode +
                ", taskpkgName='" + taskpkgName + '\'' +
                ", taskpkgOwner='" + taskpkgOwner + '\'' +
                ", taskpkgOwnerName='" + taskpkgOwnerName + '\'' +
                ", taskpkgProject='" + taskpkgProject + '\'' +
                ", taskpkgProjectName='" + taskpkgProjectName + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", userAccount='" + userAccount + '\'' +
                ", userName='" + userName + '\'' +
                ", userType='" + userType + '\'' +
                ", userType1='" + userType1 + '\'' +
                ", userType2='" + userType2 + '\'' +
                ", userType3='" + userType3 + '\'' +
                ", userType4='" + userType4 + '\'' +
                ", userType5='" + userType5 + '\'' +
                ", userType6='" + userType6 + '\'' +
                ", userType7='" + userType7 + '\'' +
                ", version=" + version +
                '}';
    }
}
