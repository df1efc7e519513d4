/*
 * Describes one task execution together with its per-room records. The outer class holds the
 * task's identity, planned and actual times, business type codes, status and progress counts. The
 * nested TaskEmptyHouseSummaryEntity holds one record per room, with comments, executor, status
 * and attached images. The outer object reaches these records through listTaskexecAssetRecordVo.
 * Each record repeats taskId and taskexecId, and nothing here keeps those copies in step with the
 * outer values. All times and statuses are strings, and all accessors store or return values
 * unchanged.
 */
package com.galnodor.staff.bean.task;

import com.galnodor.staff.widget.entity.AddImageEntity;

import java.util.List;

public class TaskEmptyHouseEntity {

    /**
     * Actual and planned times are kept as text. Comparing or ordering them requires parsing by
     * the caller, and nothing checks that an end time follows its start time.
     */
    private String taskActualEndTime;
    private String taskActualStartTime;
    /**
     * Two business type levels stored as given. Nothing checks that the second level belongs to
     * the first.
     */
    private String taskBizTypeL1;
    private String taskBizTypeL2;
    /**
     * Primitive ints default to 0, so an instance whose setter was never called reads as zero
     * rather than as missing. No relation between the completed count and taskExecFreq is
     * enforced. For example, a completed count of 5 against a frequency of 3 is stored as given.
     */
    private int taskCompletedNum;
    private String taskContent;
    private int taskExecFreq;
    private String taskId;
    private String taskName;
    private String taskPlanEndTime;
    private String taskPlanStartTime;
    private String taskStandard;
    private String taskexecId;
    /**
     * Status is free text; no set of allowed values is checked here.
     */
    private String taskexecStatus;
    /**
     * Null until set. The getter returns this list itself, so adding or removing records through
     * it changes this object.
     */
    private List<TaskEmptyHouseSummaryEntity> listTaskexecAssetRecordVo;

    public List<TaskEmptyHouseSummaryEntity> getListTaskexecAssetRecordVo() {
        return listTaskexecAssetRecordVo;
    }

    public String getTaskActualEndTime() {
        return taskActualEndTime;
    }

    public String getTaskActualStartTime() {
        return taskActualStartTime;
    }

    public String getTaskBizTypeL1() {
        return taskBizTypeL1;
    }

    public String getTaskBizTypeL2() {
        return taskBizTypeL2;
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

    public void setListTaskexecAssetRecordVo(List<TaskEmptyHouseSummaryEntity> listTaskexecAssetRecordVo) {
        this.listTaskexecAssetRecordVo = listTaskexecAssetRecordVo;
    }

    public void setTaskActualEndTime(String taskActualEndTime) {
        this.taskActualEndTime = taskActualEndTime;
    }

    public void setTaskActualStartTime(String taskActualStartTime) {
        this.taskActualStartTime = taskActualStartTime;
    }

    public void setTaskBizTypeL1(String taskBizTypeL1) {
        this.taskBizTypeL1 = taskBizTypeL1;
    }

    public void setTaskBizTypeL2(String taskBizTypeL2) {
        this.taskBizTypeL2 = taskBizTypeL2;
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
    /**
     * Declares no members.
     */
    public static class ParamsBean {

    }
    /**
     * Static, so it can be created without an enclosing TaskEmptyHouseEntity instance. Each one
     * stands for a single room record inside the outer list.
     */
    public static class TaskEmptyHouseSummaryEntity {

        private String checkComments;
        /**
         * The room identifier and the room address are stored separately; nothing ties one to the
         * other.
         */
        private String checkRoomId;
        private String recordExecutor;
        private String roomAddress;
        /**
         * Holds the same identifiers as the outer task's fields, stored separately. Updating one
         * copy does not update the other.
         */
        private String taskId;
        private String taskPertimeCompletedTime;
        private String taskexecId;
        /**
         * Distinguishes this record from the other room records of the same execution; nothing
         * here checks for duplicates within the outer list.
         */
        private String taskexecRecdId;
        private String updateTime;
        /**
         * The per-room status is independent of the outer taskexecStatus, so the two can disagree.
         */
        private String subtaskExecStatus;
        /**
         * Two separate picture holders: a list of image entities and a list of URL strings.
         * Nothing here converts between them or keeps their sizes or order matched. Both stay null
         * until set.
         */
        private List<AddImageEntity> imageEntityList;
        private List<String> listPicUrl;

        public String getCheckComments() {
            return checkComments;
        }

        public String getCheckRoomId() {
            return checkRoomId;
        }

        /**
         * Returns the stored list itself, so callers can change the record's images through it.
         */
        public List<AddImageEntity> getImageEntityList() {
            return imageEntityList;
        }

        public List<String> getListPicUrl() {
            return listPicUrl;
        }

        public String getRecordExecutor() {
            return recordExecutor;
        }

        public String getRoomAddress() {
            return roomAddress;
        }

        public String getSubtaskExecStatus() {
            return subtaskExecStatus;
        }

        public String getTaskId() {
            return taskId;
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

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCheckComments(String checkComments) {
            this.checkComments = checkComments;
        }

        public void setCheckRoomId(String checkRoomId) {
            this.checkRoomId = checkRoomId;
        }

        public void setImageEntityList(List<AddImageEntity> imageEntityList) {
            this.imageEntityList = imageEntityList;
        }

        public void setListPicUrl(List<String> listPicUrl) {
            this.listPicUrl = listPicUrl;
        }

        public void setRecordExecutor(String recordExecutor) {
            this.recordExecutor = recordExecutor;
        }

        public void setRoomAddress(String roomAddress) {
            this.roomAddress = roomAddress;
        }

        public void setSubtaskExecStatus(String subtaskExecStatus) {
            this.subtaskExecStatus = subtaskExecStatus;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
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

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

    }
}
