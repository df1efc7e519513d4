/*
 * Holds one finished task-execution record as flat fields behind plain getters and setters: type
 * levels, counts, ids, status, planned times and actual start and end times. Compared with
 * TaskEmptyHouseEntity it has no record list, content or standard, and its actual times are named
 * taskpkgActual rather than taskActual. The two classes share no supertype, so values move between
 * them only by copying field by field.
 */
package com.galnodor.moudule_butler_task.entity;

public class TaskFinishedEntity {

    private String taskBizTypeL1;
    private String taskBizTypeL2;
    /**
     * Both counts are ints that read 0 until set and are stored without range checks.
     */
    private int taskCompletedNum;
    private int taskExecFreq;
    private String taskId;
    private String taskName;
    /**
     * Planned and actual times are unparsed strings, so comparing or ordering them needs parsing
     * by the caller.
     */
    private String taskPlanEndTime;
    private String taskPlanStartTime;
    private String taskexecId;
    /**
     * Free text; this class defines no allowed status values.
     */
    private String taskexecStatus;
    private String taskpkgActualEndTime;
    private String taskpkgActualStartTime;

    public String getTaskBizTypeL1() {
        return taskBizTypeL1;
    }

    public String getTaskBizTypeL2() {
        return taskBizTypeL2;
    }

    public int getTaskCompletedNum() {
        return taskCompletedNum;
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

    public String getTaskexecId() {
        return taskexecId;
    }

    public String getTaskexecStatus() {
        return taskexecStatus;
    }

    public String getTaskpkgActualEndTime() {
        return taskpkgActualEndTime;
    }

    public String getTaskpkgActualStartTime() {
        return taskpkgActualStartTime;
    }

    /**
     * Every setter stores its argument as given, null included.
     */
    public void setTaskBizTypeL1(String taskBizTypeL1) {
        this.taskBizTypeL1 = taskBizTypeL1;
    }

    public void setTaskBizTypeL2(String taskBizTypeL2) {
        this.taskBizTypeL2 = taskBizTypeL2;
    }

    public void setTaskCompletedNum(int taskCompletedNum) {
        this.taskCompletedNum = taskCompletedNum;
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

    public void setTaskexecId(String taskexecId) {
        this.taskexecId = taskexecId;
    }

    public void setTaskexecStatus(String taskexecStatus) {
        this.taskexecStatus = taskexecStatus;
    }

    public void setTaskpkgActualEndTime(String taskpkgActualEndTime) {
        this.taskpkgActualEndTime = taskpkgActualEndTime;
    }

    public void setTaskpkgActualStartTime(String taskpkgActualStartTime) {
        this.taskpkgActualStartTime = taskpkgActualStartTime;
    }

    public static class ParamsBean {
    }
}
