/*
 * Holds one interview task execution as a mutable data object, along with the nested types and
 * converters that turn its list fields into single strings. The outer class keeps flat String and
 * int fields plus three lists: interviewees as PeopleInfo, picture URLs as strings, and media
 * entries as AudioInfo. Each nested converter pairs a list-to-string method with its reverse
 * through GsonUtils. An Object-typed overload of each method casts its argument and forwards to
 * the typed one. PeopleInfo and AudioInfo override clone, while the outer class only declares
 * Cloneable so that a subclass can call super.clone.
 */
package com.galnodor.moudule_butler_task.entity;

import com.google.gson.reflect.TypeToken;
import com.galnodor.common.oldarch.network.GsonUtils;

import java.util.List;

/**
 * Implements Cloneable without overriding clone, so Object.clone stays protected here and succeeds
 * when a subclass calls super.clone. That copy is shallow, and the original and the copy share
 * every list.
 */
public class TaskInterviewInfoEntity implements Cloneable {

    private String checkRoomId;
    private String taskexecId;
    private String taskId;
    private String taskName;
    private String checkRoomName;
    private String buildingId;
    private String buildingName;
    private String roomType;
    private String interviewAddress;
    private String interviewType;
    /**
     * 访谈方式名称
     */
    private String interviewTypeName;
    private String intervieweeInfo;
    private String interviewContent;
    private String taskPertimeCompletedTime;//每次任务完成时间
    private String subtaskExecStatus;//子任务状态
    /**
     * Primitive int, unlike most fields here, so it reads 0 rather than null when never set; the
     * same holds for taskCompletedNum and taskpkgCode.
     */
    private int taskExecFreq;//子任务频率
    private int taskCompletedNum;//子任务已完成次数
    private String taskexecStatus;//任务状态
    private String taskContent;
    private String taskStandard;
    private String taskPlanStartTime;
    private String taskPlanEndTime;
    private String taskActualStartTime;
    private String taskActualEndTime;
    /**
     * Interviewees of this execution as PeopleInfo entries; PeopleInfoConverter turns a list of
     * this type into one string and back.
     */
    private List<PeopleInfo> listTaskexecIntervieweeMap;
    private String taskpkgOwner;
    private String taskpkgName;
    private String taskpkgProject;
    private String taskpkgProjectName;
    private String taskpkgOwnerName;
    private int taskpkgCode;
    
    /**
     * Picture URLs; ImageListConverter maps a List<String> like this one to a single string and
     * back.
     */
    private List<String> listPicUrl;

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it also changes this
     * entity; the other list getters behave the same way.
     */
    public List<AudioInfo> getAudioInfo() {
        return audioInfo;
    }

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

    public List<PeopleInfo> getListTaskexecIntervieweeMap() {
        return listTaskexecIntervieweeMap;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getSubtaskExecStatus() {
        return subtaskExecStatus;
    }

    public String getTaskActualEndTime() {
        return taskActualEndTime;
    }

    public String getTaskActualStartTime() {
        return taskActualStartTime;
    }

    public int getTaskCompletedNum() {
        return taskCompletedNum;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public int getTaskExecFreq() {
        return taskExecFreq;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskPertimeCompletedTime() {
        return taskPertimeCompletedTime;
    }

    public String getTaskPlanEndTime() {
        return taskPlanEndTime;
    }

    public String getTaskPlanStartTime() {
        return taskPlanStartTime;
    }

    public String getTaskStandard() {
        return taskStandard;
    }

    public String getTaskexecId() {
        return taskexecId;
    }

    public String getTaskexecStatus() {
        return taskexecStatus;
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

    /**
     * Stores the caller's list reference directly; later changes to that list show up here.
     */
    public void setAudioInfo(List<AudioInfo> audioInfo) {
        this.audioInfo = audioInfo;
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

    public void setListTaskexecIntervieweeMap(List<PeopleInfo> listTaskexecIntervieweeMap) {
        this.listTaskexecIntervieweeMap = listTaskexecIntervieweeMap;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setSubtaskExecStatus(String subtaskExecStatus) {
        this.subtaskExecStatus = subtaskExecStatus;
    }

    public void setTaskActualEndTime(String taskActualEndTime) {
        this.taskActualEndTime = taskActualEndTime;
    }

    public void setTaskActualStartTime(String taskActualStartTime) {
        this.taskActualStartTime = taskActualStartTime;
    }

    public void setTaskCompletedNum(int taskCompletedNum) {
        this.taskCompletedNum = taskCompletedNum;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public void setTaskExecFreq(int taskExecFreq) {
        this.taskExecFreq = taskExecFreq;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskPertimeCompletedTime(String taskPertimeCompletedTime) {
        this.taskPertimeCompletedTime = taskPertimeCompletedTime;
    }

    public void setTaskPlanEndTime(String taskPlanEndTime) {
        this.taskPlanEndTime = taskPlanEndTime;
    }

    public void setTaskPlanStartTime(String taskPlanStartTime) {
        this.taskPlanStartTime = taskPlanStartTime;
    }

    public void setTaskStandard(String taskStandard) {
        this.taskStandard = taskStandard;
    }

    public void setTaskexecId(String taskexecId) {
        this.taskexecId = taskexecId;
    }

    public void setTaskexecStatus(String taskexecStatus) {
        this.taskexecStatus = taskexecStatus;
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

    /**
     * Declared after the accessors but behaves like the other fields: it stays null unless the
     * setter or the full constructor assigns it, and AudioInfoConverter handles its string form.
     */
    private List<AudioInfo> audioInfo;//语音输入

    /**
     * Assigns all 33 fields by position. Many neighbouring parameters are Strings, so swapping two
     * arguments still compiles and silently stores values in the wrong fields. The three lists are
     * kept by reference.
     */
    public TaskInterviewInfoEntity(String checkRoomId, String taskexecId,
                                   String taskId, String taskName, String checkRoomName, String buildingId,
                                   String buildingName, String roomType, String interviewAddress,
                                   String interviewType, String interviewTypeName,
                                   String intervieweeInfo, String interviewContent,
                                   String taskPertimeCompletedTime, String subtaskExecStatus, int taskExecFreq,
                                   int taskCompletedNum, String taskexecStatus, String taskContent,
                                   String taskStandard, String taskPlanStartTime, String taskPlanEndTime,
                                   String taskActualStartTime, String taskActualEndTime,
                                   List<PeopleInfo> listTaskexecIntervieweeMap, String taskpkgOwner,
                                   String taskpkgName, String taskpkgProject, String taskpkgProjectName,
                                   String taskpkgOwnerName, int taskpkgCode, List<String> listPicUrl,
                                   List<AudioInfo> audioInfo) {
        this.checkRoomId = checkRoomId;
        this.taskexecId = taskexecId;
        this.taskId = taskId;
        this.taskName = taskName;
        this.checkRoomName = checkRoomName;
        this.buildingId = buildingId;
        this.buildingName = buildingName;
        this.roomType = roomType;
        this.interviewAddress = interviewAddress;
        this.interviewType = interviewType;
        this.interviewTypeName = interviewTypeName;
        this.intervieweeInfo = intervieweeInfo;
        this.interviewContent = interviewContent;
        this.taskPertimeCompletedTime = taskPertimeCompletedTime;
        this.subtaskExecStatus = subtaskExecStatus;
        this.taskExecFreq = taskExecFreq;
        this.taskCompletedNum = taskCompletedNum;
        this.taskexecStatus = taskexecStatus;
        this.taskContent = taskContent;
        this.taskStandard = taskStandard;
        this.taskPlanStartTime = taskPlanStartTime;
        this.taskPlanEndTime = taskPlanEndTime;
        this.taskActualStartTime = taskActualStartTime;
        this.taskActualEndTime = taskActualEndTime;
        this.listTaskexecIntervieweeMap = listTaskexecIntervieweeMap;
        this.taskpkgOwner = taskpkgOwner;
        this.taskpkgName = taskpkgName;
        this.taskpkgProject = taskpkgProject;
        this.taskpkgProjectName = taskpkgProjectName;
        this.taskpkgOwnerName = taskpkgOwnerName;
        this.taskpkgCode = taskpkgCode;
        this.listPicUrl = listPicUrl;
        this.audioInfo = audioInfo;
    }

    /**
     * Converts the audioInfo list to a string and back. The Object overloads let a caller that
     * only knows Object reach the same typed logic.
     */
    public static class AudioInfoConverter {
        public Object convertToDatabaseValue(Object entityProperty) {
            // The raw List cast makes overload resolution pick the List<AudioInfo> method; without
            // it the call would resolve to this Object method and recurse until the stack
            // overflows. The cast checks only that the value is a List, not its element type, and
            // any other type throws ClassCastException.
            return convertToDatabaseValue((List) entityProperty);
        }

        public Object convertToEntityProperty(Object databaseValue) {
            // Casting to String selects the typed reverse method below; a value that is not a
            // String throws ClassCastException.
            return convertToEntityProperty((String) databaseValue);
        }

        public String convertToDatabaseValue(List<AudioInfo> entityProperty) {
            return GsonUtils.toJson(entityProperty);
        }

        public List<AudioInfo> convertToEntityProperty(String databaseValue) {
            // The anonymous TypeToken subclass keeps the full List<AudioInfo> type at runtime, so
            // the parser can build AudioInfo objects instead of losing the element type to
            // erasure.
            return GsonUtils.fromJson(databaseValue, new TypeToken<List<AudioInfo>>() {
            }.getType());
        }
    }

    /**
     * Same pattern as AudioInfoConverter, applied to List<String> to match the listPicUrl field
     * type.
     */
    public static class ImageListConverter {
        public Object convertToDatabaseValue(Object entityProperty) {
            // The raw List cast routes to the List<String> overload rather than back into this
            // method.
            return convertToDatabaseValue((List) entityProperty);
        }

        public Object convertToEntityProperty(Object databaseValue) {
            return convertToEntityProperty((String) databaseValue);
        }

        public String convertToDatabaseValue(List<String> entityProperty) {
            return GsonUtils.toJson(entityProperty);
        }

        public List<String> convertToEntityProperty(String databaseValue) {
            // The TypeToken keeps List<String> as the target type, so the result is a list of
            // strings.
            return GsonUtils.fromJson(databaseValue, new TypeToken<List<String>>() {
            }.getType());
        }
    }

    /**
     * Same pattern again for lists of PeopleInfo, matching listTaskexecIntervieweeMap.
     */
    public static class PeopleInfoConverter {
        public Object convertToDatabaseValue(Object entityProperty) {
            // The cast routes to the List<PeopleInfo> overload; as elsewhere, element types are
            // not checked at this point.
            return convertToDatabaseValue((List) entityProperty);
        }

        public Object convertToEntityProperty(Object databaseValue) {
            return convertToEntityProperty((String) databaseValue);
        }

        public String convertToDatabaseValue(List<PeopleInfo> entityProperty) {
            return GsonUtils.toJson(entityProperty);
        }

        public List<PeopleInfo> convertToEntityProperty(String databaseValue) {
            // The TypeToken makes the parser build PeopleInfo instances for each element rather
            // than generic objects.
            return GsonUtils.fromJson(databaseValue, new TypeToken<List<PeopleInfo>>() {
            }.getType());
        }
    }


    /**
     * One interviewee entry holding an id and a name for the person and for their identity, plus a
     * phone number, all as Strings.
     */
    public static class PeopleInfo implements Cloneable {

        private String interviewee;
        private String intervieweeName;
        private String intervieweeIdentity;
        private String intervieweeIdentityName;
        private String phoneNum;

        public String getInterviewee() {
            return interviewee;
        }

        public String getIntervieweeIdentity() {
            return intervieweeIdentity;
        }

        public String getIntervieweeIdentityName() {
            return intervieweeIdentityName;
        }

        public String getIntervieweeName() {
            return intervieweeName;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setInterviewee(String interviewee) {
            this.interviewee = interviewee;
        }

        public void setIntervieweeIdentity(String intervieweeIdentity) {
            this.intervieweeIdentity = intervieweeIdentity;
        }

        public void setIntervieweeIdentityName(String intervieweeIdentityName) {
            this.intervieweeIdentityName = intervieweeIdentityName;
        }

        public void setIntervieweeName(String intervieweeName) {
            this.intervieweeName = intervieweeName;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        @Override
        public PeopleInfo clone() throws CloneNotSupportedException {
            // Object.clone copies each field, and since every field is an immutable String the
            // copy shares no mutable state with the original. It is public with a covariant return
            // type, so callers need no cast.
            return (PeopleInfo) super.clone();
        }
    }

    /**
     * One attached media entry made of a numeric fileType, a keyId and a picUrl.
     */
    public static class AudioInfo implements Cloneable {

        private int fileType;
        private String keyId;
        private String picUrl;

        public int getFileType() {
            return fileType;
        }

        public String getKeyId() {
            return keyId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        @Override
        protected AudioInfo clone() throws CloneNotSupportedException {
            // Protected, unlike PeopleInfo.clone, so only code in this package or in subclasses
            // can call it. The copy is independent because its fields are an int and two Strings.
            return (AudioInfo) super.clone();
        }
    }

    /**
     * Leaves every field at its default: Strings and lists null and ints 0 until they are set.
     */
    public TaskInterviewInfoEntity() {
    }
}
