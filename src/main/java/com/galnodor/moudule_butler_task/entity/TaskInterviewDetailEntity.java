/*
 * Carries one interview task's execution record together with the room records reported under it.
 * The outer object keeps the execution id and status, planned and actual times, the task id, and
 * the two counters that isComplete compares. The nested RoomListBean holds each room's building
 * and room identifiers, sub-status, interviewee and user-type strings, water, gas and electricity
 * text, a score, and lists of record contents, audio strings and picture strings. Setters store
 * what they are given and getters return the same objects, list references included, so edits made
 * through a returned list change the entity itself.
 */
package com.galnodor.moudule_butler_task.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间信息接口实体类
 */
public class TaskInterviewDetailEntity {
    public String getTaskexecId() {
        return taskexecId;
    }

    /**
     * 任务是否已完成
     */
    public boolean isComplete(){
        // Uses the same count rule as TaskInfoEntity.isBigTaskComplete: completed 1 against
        // frequency 2 gives false, and 2 against 2 gives true. A new instance with both counts at
        // 0 reports complete, and the rooms' subtaskExecStatus values play no part.
        return taskCompletedNum>=taskExecFreq;
    }

    public void setTaskexecId(String taskexecId) {
        this.taskexecId = taskexecId;
    }

    public String getTaskexecStatus() {
        return taskexecStatus;
    }

    public void setTaskexecStatus(String taskexecStatus) {
        this.taskexecStatus = taskexecStatus;
    }

    public int getTaskExecFreq() {
        return taskExecFreq;
    }

    /**
     * A frequency of 0 or below makes isComplete true for any completed count from 0 up.
     */
    public void setTaskExecFreq(int taskExecFreq) {
        this.taskExecFreq = taskExecFreq;
    }

    public int getTaskCompletedNum() {
        return taskCompletedNum;
    }

    /**
     * Nothing checks this against taskExecFreq, so a count above the frequency still makes
     * isComplete true.
     */
    public void setTaskCompletedNum(int taskCompletedNum) {
        this.taskCompletedNum = taskCompletedNum;
    }

    public String getTaskActualStartTime() {
        return taskActualStartTime;
    }

    public void setTaskActualStartTime(String taskActualStartTime) {
        this.taskActualStartTime = taskActualStartTime;
    }

    public String getTaskActualEndTime() {
        return taskActualEndTime;
    }

    public void setTaskActualEndTime(String taskActualEndTime) {
        this.taskActualEndTime = taskActualEndTime;
    }

    public String getTaskPertimeCompletedTime() {
        return taskPertimeCompletedTime;
    }

    public void setTaskPertimeCompletedTime(String taskPertimeCompletedTime) {
        this.taskPertimeCompletedTime = taskPertimeCompletedTime;
    }

    public String getTaskPlanEndTime() {
        return taskPlanEndTime;
    }

    public void setTaskPlanEndTime(String taskPlanEndTime) {
        this.taskPlanEndTime = taskPlanEndTime;
    }

    public String getTaskPlanStartTime() {
        return taskPlanStartTime;
    }

    public void setTaskPlanStartTime(String taskPlanStartTime) {
        this.taskPlanStartTime = taskPlanStartTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public List<RoomListBean> getRoomList() {
        return roomList;
    }

    /**
     * Stores the caller's list itself, not a copy, so adding or removing rooms in it afterwards
     * changes what getRoomList returns.
     */
    public void setRoomList(List<RoomListBean> roomList) {
        this.roomList = roomList;
    }

    /**
     * Each RoomListBean also carries its own taskexecId and taskId, and no code here keeps them
     * equal to these outer values.
     */
    private String taskexecId;
    private String taskexecStatus;
    /**
     * Both counters stay 0 until set, which isComplete reads as already complete.
     */
    private int taskExecFreq;
    private int taskCompletedNum;
    private String taskActualStartTime;
    private String taskActualEndTime;
    /**
     * Each room record has its own field of the same name, stored separately from this one.
     */
    private String taskPertimeCompletedTime;
    private String taskPlanEndTime;
    private String taskPlanStartTime;
    private String taskId;
    /**
     * Null until setRoomList is called, and the getter returns it as is, so code iterating the
     * rooms has to allow for null.
     */
    private List<RoomListBean> roomList;

    /**
     * Static, so a room record can be created without an outer instance. Its fields are
     * independent of the outer task fields and start as null, or 0 for score.
     */
    public static class RoomListBean {
        private String buildingId;
        private String buildingName;
        private String taskexecId;
        private String taskId;
        private String taskPertimeCompletedTime;
        private String taskexecRecdId;
        private String checkRoomId;
        private String checkRoomName;
        /**
         * checkRoomId, checkRoomName and this Yr pair are four separate strings, so setting one
         * pair leaves the other untouched.
         */
        private String checkRoomIdYr;
        private String checkRoomNameYr;
        /**
         * This per-room status is separate from the outer taskexecStatus, and isComplete does not
         * read it.
         */
        private String subtaskExecStatus;
        private String userName;
        private String userType;
        /**
         * userType and userType1 through userType9 are ten independent strings with their own
         * accessors. No code here derives one from another or limits which of them are set.
         */
        private String userType1;
        private String userType2;
        private String userType3;
        private String userType4;
        private String userType5;
        private String userType6;
        private String userType7;
        private String userType8;
        private String userType9;
        private String interviewContent;
        private String interviewTypeName;
        /**
         * 分数
         */
        private int score;
        /**
         * The electricity, gas and water fields are free text with no format enforced here.
         */
        private String electricityInfo;
        private String gasInfo;
        private String interviewAddress;
        /**
         * Stored apart from interviewTypeName, so changing one does not update the other.
         */
        private String interviewType;
        private String intervieweeInfo;
        private String waterInfo;
        /**
         * Declared as ArrayList rather than List, so setRecordTypeContent accepts only an
         * ArrayList and getRecordTypeContent hands back that same instance.
         */
        private ArrayList<RecordTypeContentEntity> recordTypeContent;
        /**
         * Null until setAudioInfo is called, and the getter returns the stored list itself.
         */
        private List<String> audioInfo;
        /**
         * 图片
         */
        private List<String> listPicUrl;

        public String getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getTaskexecId() {
            return taskexecId;
        }

        public void setTaskexecId(String taskexecId) {
            this.taskexecId = taskexecId;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskPertimeCompletedTime() {
            return taskPertimeCompletedTime;
        }

        public void setTaskPertimeCompletedTime(String taskPertimeCompletedTime) {
            this.taskPertimeCompletedTime = taskPertimeCompletedTime;
        }

        public String getTaskexecRecdId() {
            return taskexecRecdId;
        }

        public void setTaskexecRecdId(String taskexecRecdId) {
            this.taskexecRecdId = taskexecRecdId;
        }

        public String getCheckRoomId() {
            return checkRoomId;
        }

        public void setCheckRoomId(String checkRoomId) {
            this.checkRoomId = checkRoomId;
        }

        public String getCheckRoomName() {
            return checkRoomName;
        }

        public void setCheckRoomName(String checkRoomName) {
            this.checkRoomName = checkRoomName;
        }

        public String getCheckRoomIdYr() {
            return checkRoomIdYr;
        }

        public void setCheckRoomIdYr(String checkRoomIdYr) {
            this.checkRoomIdYr = checkRoomIdYr;
        }

        public String getCheckRoomNameYr() {
            return checkRoomNameYr;
        }

        public void setCheckRoomNameYr(String checkRoomNameYr) {
            this.checkRoomNameYr = checkRoomNameYr;
        }

        public String getSubtaskExecStatus() {
            return subtaskExecStatus;
        }

        public void setSubtaskExecStatus(String subtaskExecStatus) {
            this.subtaskExecStatus = subtaskExecStatus;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getUserType1() {
            return userType1;
        }

        public void setUserType1(String userType1) {
            this.userType1 = userType1;
        }

        public String getUserType2() {
            return userType2;
        }

        public void setUserType2(String userType2) {
            this.userType2 = userType2;
        }

        public String getUserType3() {
            return userType3;
        }

        public void setUserType3(String userType3) {
            this.userType3 = userType3;
        }

        public String getUserType4() {
            return userType4;
        }

        public void setUserType4(String userType4) {
            this.userType4 = userType4;
        }

        public String getUserType5() {
            return userType5;
        }

        public void setUserType5(String userType5) {
            this.userType5 = userType5;
        }

        public String getUserType6() {
            return userType6;
        }

        public void setUserType6(String userType6) {
            this.userType6 = userType6;
        }

        public String getUserType7() {
            return userType7;
        }

        public void setUserType7(String userType7) {
            this.userType7 = userType7;
        }

        public String getUserType8() {
            return userType8;
        }

        public void setUserType8(String userType8) {
            this.userType8 = userType8;
        }

        public String getUserType9() {
            return userType9;
        }

        public void setUserType9(String userType9) {
            this.userType9 = userType9;
        }

        public String getInterviewContent() {
            return interviewContent;
        }

        public void setInterviewContent(String interviewContent) {
            this.interviewContent = interviewContent;
        }

        public String getInterviewTypeName() {
            return interviewTypeName;
        }

        public void setInterviewTypeName(String interviewTypeName) {
            this.interviewTypeName = interviewTypeName;
        }

        public ArrayList<RecordTypeContentEntity> getRecordTypeContent() {
            return recordTypeContent;
        }

        public void setRecordTypeContent(ArrayList<RecordTypeContentEntity> recordTypeContent) {
            this.recordTypeContent = recordTypeContent;
        }

        public List<String> getListPicUrl() {
            return listPicUrl;
        }

        /**
         * Keeps the caller's list, not a copy, so later changes to it show through getListPicUrl.
         */
        public void setListPicUrl(List<String> listPicUrl) {
            this.listPicUrl = listPicUrl;
        }

        /**
         * The score is an int, so an unset score reads as 0 and cannot be told apart from a real
         * zero here.
         */
        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getElectricityInfo() {
            return electricityInfo;
        }

        public void setElectricityInfo(String electricityInfo) {
            this.electricityInfo = electricityInfo;
        }

        public String getGasInfo() {
            return gasInfo;
        }

        public void setGasInfo(String gasInfo) {
            this.gasInfo = gasInfo;
        }

        public String getInterviewAddress() {
            return interviewAddress;
        }

        public void setInterviewAddress(String interviewAddress) {
            this.interviewAddress = interviewAddress;
        }

        public String getInterviewType() {
            return interviewType;
        }

        public void setInterviewType(String interviewType) {
            this.interviewType = interviewType;
        }

        public String getIntervieweeInfo() {
            return intervieweeInfo;
        }

        public void setIntervieweeInfo(String intervieweeInfo) {
            this.intervieweeInfo = intervieweeInfo;
        }

        public String getWaterInfo() {
            return waterInfo;
        }

        public void setWaterInfo(String waterInfo) {
            this.waterInfo = waterInfo;
        }

        public List<String> getAudioInfo() {
            return audioInfo;
        }

        /**
         * Like the other list setters, this keeps the given reference. Passing null returns the
         * audio list to its unset state.
         */
        public void setAudioInfo(List<String> audioInfo) {
            this.audioInfo = audioInfo;
        }
    }
}
