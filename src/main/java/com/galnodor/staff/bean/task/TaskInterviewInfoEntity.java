/*
 * Describes a single interview task execution in full: task, room and building identifiers,
 * interview details, plan and done counts, times, task package data, pictures and interviewees,
 * and it can be copied with clone. The nested PeopleInfo holds one interviewee and is the element
 * type of listTaskexecIntervieweeMap. Two nested converters turn the picture list and the
 * interviewee list into a single String and back by handing them to a_2, with a Gson TypeToken
 * carrying the full generic list type. Each converter's Object overloads cast their argument and
 * delegate to the typed overloads.
 */
package com.galnodor.staff.bean.task;

import com.google.gson.reflect.TypeToken;

import ib.a_2;

import java.util.List;

/**
 * @Description: 任务详情
 */
public class TaskInterviewInfoEntity implements Cloneable {

    /**
     * 房号
     */
    private String checkRoomId;
    /**
     * 任务执行号
     */
    private String taskexecId;
    /**
     * 任务号
     */
    private String taskId;
    /**
     * 任务名称
     */
    private String taskName;
    /**
     * 房号描述
     */
    private String checkRoomName;
    /**
     * 楼栋Id
     */
    private String buildingId;
    /**
     * 楼栋名称
     */
    private String buildingName;
    /**
     * 房型
     */
    private String roomType;
    /**
     * 访谈地点
     */
    private String interviewAddress;
    /**
     * 访谈方式
     */
    private String interviewType;
    /**
     * 访谈方式名称
     */
    private String interviewTypeName;
    /**
     * 被访者信息
     */
    private String intervieweeInfo;
    /**
     * 访谈内容
     */
    private String interviewContent;
    /**
     * 每次执行时完成任务最低要求时间
     */
    private String taskPertimeCompletedTime;
    /**
     * 子任务执行状态
     */
    private String subtaskExecStatus;
    /**
     * 计划次数
     */
    private int taskExecFreq;
    /**
     * 完成次数
     */
    private int taskCompletedNum;
    /**
     * 任务执行状态
     */
    private String taskexecStatus;
    /**
     * 任务内容
     */
    private String taskContent;
    /**
     * 任务标准
     */
    private String taskStandard;
    /**
     * 任务计划开始时间
     */
    private String taskPlanStartTime;
    /**
     * 任务计划结束时间
     */
    private String taskPlanEndTime;
    /**
     * 任务实际开始时间
     */
    private String taskActualStartTime;
    /**
     * 任务实际结束时间
     */
    private String taskActualEndTime;

    /**
     * 被访谈人
     */
    private List<PeopleInfo> listTaskexecIntervieweeMap;

    /**
     * 任务工作包--负责人
     */
    private String taskpkgOwner;

    /**
     * 任务工作包--名称
     */
    private String taskpkgName;
    /**
     * 任务工作包--父编码
     */
    private String taskpkgProject;
    /**
     * 任务工作包--父名称
     */
    private String taskpkgProjectName;

    /**
     * 任务工作包--负责人名称
     */
    private String taskpkgOwnerName;
    /**
     * The only task package field held as an int rather than a String; it is 0 until set.
     */
    private int taskpkgCode;
    /**
     * 图片地址
     */
    private List<String> listPicUrl;

    /**
     * Leaves every String and List field null and each int at 0; fields are then filled through
     * the setters.
     */
    public TaskInterviewInfoEntity() {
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

    /**
     * Returns the stored list reference; a clone of this entity shares this same list with its
     * source.
     */
    public List<String> getListPicUrl() {
        return listPicUrl;
    }

    /**
     * Elements are the nested PeopleInfo type; the list is null until set.
     */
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

    /**
     * The plan and done counts are two independent ints here; unlike the detail entity, this class
     * has no method that compares them.
     */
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

    /**
     * Stores the reference, so the caller and this entity then share one list.
     */
    public void setListPicUrl(List<String> listPicUrl) {
        this.listPicUrl = listPicUrl;
    }

    /**
     * Stores the reference unchanged; entries are not cloned on the way in.
     */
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
     * Assigns each of the thirty-two parameters to the field of the same name, with both lists
     * stored by reference. Many neighbouring parameters are Strings, so passing two of them in the
     * wrong order still compiles and arguments must follow this exact signature.
     */
    public TaskInterviewInfoEntity(String checkRoomId, String taskexecId, String taskId,
                                   String taskName, String checkRoomName, String buildingId,
                                   String buildingName, String roomType, String interviewAddress,
                                   String interviewType, String interviewTypeName, String intervieweeInfo,
                                   String interviewContent, String taskPertimeCompletedTime, String subtaskExecStatus,
                                   int taskExecFreq, int taskCompletedNum, String taskexecStatus,
                                   String taskContent, String taskStandard, String taskPlanStartTime,
                                   String taskPlanEndTime, String taskActualStartTime, String taskActualEndTime,
                                   List<PeopleInfo> listTaskexecIntervieweeMap, String taskpkgOwner, String taskpkgName,
                                   String taskpkgProject, String taskpkgProjectName, String taskpkgOwnerName,
                                   int taskpkgCode, List<String> listPicUrl) {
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
    }

    /**
     * Returns a shallow copy made by Object.clone: Strings and ints are copied, but listPicUrl and
     * listTaskexecIntervieweeMap are the same list objects in both copies, so editing a list
     * through the clone changes the original. Because the class implements Cloneable the declared
     * exception is not raised here, and the covariant return type spares callers a cast.
     */
    @Override
    public TaskInterviewInfoEntity clone() throws CloneNotSupportedException {
        return (TaskInterviewInfoEntity) super.clone();
    }

    /**
     * One interviewee entry. It is Cloneable so single entries can be copied, though the entity's
     * own clone never calls this.
     */
    public static class PeopleInfo implements Cloneable {
        /**
         * 被访谈人编码
         */
        private String interviewee;
        /**
         * 被访谈人名
         */
        private String intervieweeName;
        /**
         * 被访谈人身份
         */
        private String intervieweeIdentity;
        /**
         * 被访谈人身份名称
         */
        private String intervieweeIdentityName;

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

        /**
         * Shallow copy of the four String fields; since Strings are immutable, the copy is
         * independent of its source.
         */
        @Override
        public PeopleInfo clone() throws CloneNotSupportedException {
            return (PeopleInfo) super.clone();
        }
    }

    /**
     * 图片集合与字符串转换
     */
    public static class ImageListConverter {

        /**
         * Casts to List<String> so the call below resolves to the typed overload; without the cast
         * it would pick this Object overload again and recurse without end. The cast is unchecked:
         * a non-List argument throws ClassCastException, while a List of other element types
         * passes here.
         */
        public Object convertToDatabaseValue(Object entityProperty) {
            return convertToDatabaseValue((List<String>) entityProperty);
        }

        /**
         * The String cast throws ClassCastException for any non-String value; null passes through
         * to the typed overload.
         */
        public Object convertToEntityProperty(Object databaseValue) {
            return convertToEntityProperty((String) databaseValue);
        }

        /**
         * The anonymous TypeToken subclass keeps the full List<String> type at runtime despite
         * erasure, and that Type is passed with the string to a_2.b; the result is then cast to
         * List<String> with no check of its elements.
         */
        public List<String> convertToEntityProperty(String databaseValue) {
            return (List<String>) a_2.b(databaseValue, new TypeToken<List<String>>() {
            }.getType());
        }

        /**
         * Passes the list to a_2.c unchanged, with no null or empty check here, and returns its
         * String result.
         */
        public String convertToDatabaseValue(List<String> entityProperty) {
            return a_2.c(entityProperty);
        }
    }

    /**
     * 被访谈人集合与字符串转换
     */
    public static class PeopleInfoConverter {

        /**
         * Same overload routing as the image converter: the cast makes the call reach the
         * List<PeopleInfo> overload instead of this one.
         */
        public Object convertToDatabaseValue(Object entityProperty) {
            return convertToDatabaseValue((List<PeopleInfo>) entityProperty);
        }

        public Object convertToEntityProperty(Object databaseValue) {
            return convertToEntityProperty((String) databaseValue);
        }

        /**
         * Here the TypeToken carries List<PeopleInfo>, so the Type handed to a_2.b names the
         * nested PeopleInfo element class.
         */
        public List<PeopleInfo> convertToEntityProperty(String databaseValue) {
            return (List<PeopleInfo>) a_2.b(databaseValue, new TypeToken<List<PeopleInfo>>() {
            }.getType());
        }

        /**
         * Passes the interviewee list to a_2.c unchanged and returns its String result.
         */
        public String convertToDatabaseValue(List<PeopleInfo> entityProperty) {
            return a_2.c(entityProperty);
        }
    }
}
