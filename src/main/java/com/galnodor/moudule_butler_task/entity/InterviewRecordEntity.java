/*
 * Holds one interview record: time strings, location and content, type code and name, creator and
 * updater, task and task package identifiers and names, audio and picture URL lists, typed content
 * entries, a nullable score, paging values and ten user type strings. Every field has a plain
 * getter and setter with no checks. Because it implements Serializable, every list and element
 * stored in it must also be serializable, or Java serialization fails.
 */
package com.galnodor.moudule_butler_task.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InterviewRecordEntity implements Serializable {
    /**
     * No initializer, so it is null until setAudioInfo runs. The setter keeps the given reference,
     * not a copy.
     */
    private List<String> audioInfo;
    /**
     * beginTime and endTime are plain strings; no setter checks their format or that one comes
     * before the other.
     */
    private String beginTime;
    private String checkRoomId;
    private String createBy;
    private String createTime;
    /**
     * Held as a String, not a number, so any arithmetic needs the caller to parse it and to handle
     * null.
     */
    private String createdTicketCount;
    private String endTime;
    private String interviewAddress;
    private String interviewContent;
    /**
     * interviewType and interviewTypeName are independent, so setting the type does not update the
     * name. Callers must keep the two in step themselves.
     */
    private String interviewType;
    private String interviewTypeName;
    private String intervieweeInfo;
    /**
     * Null until setListPicUrl runs, so readers must check for null before iterating.
     */
    private List<String> listPicUrl;
    /**
     * pageNum and pageSize are strings on the same object as the record data. Both are null unless
     * set.
     */
    private String pageNum;
    private String pageSize;
    private String recordExecutor;
    /**
     * Declared as ArrayList rather than List, so setRecordTypeContent accepts only an ArrayList.
     * Its RecordTypeContentEntity elements must be Serializable for this object to serialize, or
     * writing throws NotSerializableException.
     */
    private ArrayList<RecordTypeContentEntity> recordTypeContent;
    private String remark;
    /**
     * An Integer rather than an int, so null can stand for no score, distinct from 0. Unboxing a
     * null score into an int throws NullPointerException.
     */
    private Integer score=null;
    private String searchValue;
    private String subtaskExecStatus;
    private String taskCode;
    private String taskName;
    private String taskPertimeCompletedTime;
    /**
     * taskexecId and taskexecRecdId are separate identifiers; setting one leaves the other
     * unchanged.
     */
    private String taskexecId;
    private String taskexecRecdId;
    private String taskpkgCode;
    private String taskpkgName;
    /**
     * taskpkgOwner and taskpkgOwnerName, like taskpkgProject and taskpkgProjectName, are stored
     * separately. Changing a code does not refresh its paired name.
     */
    private String taskpkgOwner;
    private String taskpkgOwnerName;
    private String taskpkgProject;
    private String taskpkgProjectName;
    private String updateBy;
    private String updateTime;
    private String userName;
    /**
     * userType through userType9 are ten independent fields with their own accessors. No array or
     * index links them, so code that walks them must name each one.
     */
    private String userType;
    private String userType1;
    private String userType2;
    private String userType3;
    private String userType4;
    private String userType5;
    private String userType6;
    private String userType7;
    private String userType8;
    private String userType9;

    /**
     * Returns the stored list itself. Changes made through the returned list alter this record.
     */
    public List<String> getAudioInfo() {
        return audioInfo;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getCheckRoomId() {
        return checkRoomId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatedTicketCount() {
        return createdTicketCount;
    }

    public String getEndTime() {
        return endTime;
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

    public List<String> getListPicUrl() {
        return listPicUrl;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getRecordExecutor() {
        return recordExecutor;
    }

    /**
     * Returns the stored ArrayList itself, or null when none was set.
     */
    public ArrayList<RecordTypeContentEntity> getRecordTypeContent() {
        return recordTypeContent;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * May return null; callers comparing or summing scores must check for null first.
     */
    public Integer getScore() {
        return score;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public String getSubtaskExecStatus() {
        return subtaskExecStatus;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskPertimeCompletedTime() {
        return taskPertimeCompletedTime;
    }

    public String getTaskexecId() {
        return taskexecId;
    }

    public String getTaskexecRecdId() {
        return taskexecRecdId;
    }

    public String getTaskpkgCode() {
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

    public String getUserType5(){
        return userType5;
    }

    public String getUserType6() {
        return userType6;
    }

    public String getUserType7() {
        return userType7;
    }

    public String getUserType8() {
        return userType8;
    }

    public String getUserType9() {
        return userType9;
    }

    public void setAudioInfo(List<String> audioInfo) {
        this.audioInfo = audioInfo;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCheckRoomId(String checkRoomId) {
        this.checkRoomId = checkRoomId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatedTicketCount(String createdTicketCount) {
        this.createdTicketCount = createdTicketCount;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public void setListPicUrl(List<String> listPicUrl) {
        this.listPicUrl = listPicUrl;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecordExecutor(String recordExecutor) {
        this.recordExecutor = recordExecutor;
    }

    /**
     * Keeps the caller's ArrayList reference, so later changes to that list show through
     * getRecordTypeContent.
     */
    public void setRecordTypeContent(ArrayList<RecordTypeContentEntity> recordTypeContent) {
        this.recordTypeContent = recordTypeContent;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Accepts null, which returns the score to its initial unset state.
     */
    public void setScore(Integer score) {
        this.score = score;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setSubtaskExecStatus(String subtaskExecStatus) {
        this.subtaskExecStatus = subtaskExecStatus;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskPertimeCompletedTime(String taskPertimeCompletedTime) {
        this.taskPertimeCompletedTime = taskPertimeCompletedTime;
    }

    public void setTaskexecId(String taskexecId) {
        this.taskexecId = taskexecId;
    }

    public void setTaskexecRecdId(String taskexecRecdId) {
        this.taskexecRecdId = taskexecRecdId;
    }

    public void setTaskpkgCode(String taskpkgCode) {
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

    public void setUserType8(String userType8) {
        this.userType8 = userType8;
    }

    public void setUserType9(String userType9) {
        this.userType9 = userType9;
    }
}
