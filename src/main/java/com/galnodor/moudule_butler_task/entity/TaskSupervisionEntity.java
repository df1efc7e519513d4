/*
 * Holds one task's data as plain fields, together with a list of per-execution summary records,
 * each a TaskSupervisionSummaryEntity nested below. Apart from getters and setters, the only logic
 * is isComplete, which derives a flag from the first summary record's subtaskExecStatus, and the
 * two toString methods, which concatenate field values for logging. Both classes are mutable and
 * run no checks, so callers fill them through setters and read back exactly what was set. The
 * outer object and the nested records share nothing beyond the list reference the caller supplies.
 */
package com.galnodor.moudule_butler_task.entity;

import com.galnodor.common.oldarch.network.entity.AddImageEntity;

import java.util.List;

public class TaskSupervisionEntity {

  private String createBy;
  private String createTime;
  /**
   * May be null or empty, and isComplete treats both as not complete. Because isComplete inspects
   * only index 0, the order in which the list arrives decides its result.
   */
  private List<TaskSupervisionSummaryEntity> listTaskexecSupervisionRecordVo;
  /**
   * Plan and actual times are kept as raw strings. Nothing in this class parses or compares them,
   * so their format is whatever the setter received.
   */
  private String taskActualEndTime;
  private String taskActualStartTime;
  /**
   * Numeric fields such as this one default to 0 when never set, so an absent value and a real 0
   * read back the same.
   */
  private int taskAutoFlag;
  private String taskBizTypeL1;
  private String taskBizTypeL2;
  private String taskCode;
  /**
   * taskCompletedNum and taskExecFreq are independent ints. Nothing here keeps the completed count
   * in line with the frequency or with the size of the record list.
   */
  private int taskCompletedNum;
  private String taskContent;
  private String taskExecCycle;
  private int taskExecFreq;
  private String taskId;
  private String taskName;
  private String taskPlanEndTime;
  private String taskPlanStartTime;
  private String taskStandard;
  private String taskexecId;
  private String taskexecStatus;
  private String taskpkgCode;
  private String taskpkgDetailId;
  private String taskpkgId;
  private String taskpkgName;
  private String taskpkgType;
  private String updateBy;
  private String updateTime;
  private int version;

  public String getCreateBy() {
    return createBy;
  }

  public String getCreateTime() {
    return createTime;
  }

  /**
   * Returns the stored list itself, not a copy, so adding or removing items through it changes
   * what isComplete sees.
   */
  public List<TaskSupervisionSummaryEntity> getListTaskexecSupervisionRecordVo() {
    return listTaskexecSupervisionRecordVo;
  }

  public String getTaskActualEndTime() {
    return taskActualEndTime;
  }

  public String getTaskActualStartTime() {
    return taskActualStartTime;
  }

  public int getTaskAutoFlag() {
    return taskAutoFlag;
  }

  public String getTaskBizTypeL1() {
    return taskBizTypeL1;
  }

  public String getTaskBizTypeL2() {
    return taskBizTypeL2;
  }

  public String getTaskCode() {
    return taskCode;
  }

  public int getTaskCompletedNum() {
    return taskCompletedNum;
  }

  public String getTaskContent() {
    return taskContent;
  }

  public String getTaskExecCycle() {
    return taskExecCycle;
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

  public String getTaskpkgCode() {
    return taskpkgCode;
  }

  public String getTaskpkgDetailId() {
    return taskpkgDetailId;
  }

  public String getTaskpkgId() {
    return taskpkgId;
  }

  public String getTaskpkgName() {
    return taskpkgName;
  }

  public String getTaskpkgType() {
    return taskpkgType;
  }

  public String getUpdateBy() {
    return updateBy;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  /**
   * The int field is boxed on return, so the result is never null even though the declared type is
   * Integer.
   */
  public Integer getVersion() {
    return version;
  }


  /**
   * 是否已子任务提交
   */
  public boolean isComplete() {
    // The short-circuit order matters: the null check guards size(), and size() > 0 guards get(0).
    // Only the first record counts, e.g. statuses ["1", "0"] give true while ["0", "1"] give
    // false. "1".equals yields false, rather than throwing, when that record's status is null.
    return listTaskexecSupervisionRecordVo != null
        && listTaskexecSupervisionRecordVo.size() > 0
        && "1".equals(listTaskexecSupervisionRecordVo.get(0).getSubtaskExecStatus());
  }

  public void setCreateBy(String createBy) {
    this.createBy = createBy;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  /**
   * Stores the caller's list reference without copying, so later changes the caller makes to that
   * list show up here.
   */
  public void setListTaskexecSupervisionRecordVo(
      List<TaskSupervisionSummaryEntity> listTaskexecSupervisionRecordVo) {
    this.listTaskexecSupervisionRecordVo = listTaskexecSupervisionRecordVo;
  }

  public void setTaskActualEndTime(String taskActualEndTime) {
    this.taskActualEndTime = taskActualEndTime;
  }

  public void setTaskActualStartTime(String taskActualStartTime) {
    this.taskActualStartTime = taskActualStartTime;
  }

  public void setTaskAutoFlag(int taskAutoFlag) {
    this.taskAutoFlag = taskAutoFlag;
  }

  public void setTaskBizTypeL1(String taskBizTypeL1) {
    this.taskBizTypeL1 = taskBizTypeL1;
  }

  public void setTaskBizTypeL2(String taskBizTypeL2) {
    this.taskBizTypeL2 = taskBizTypeL2;
  }

  public void setTaskCode(String taskCode) {
    this.taskCode = taskCode;
  }

  public void setTaskCompletedNum(int taskCompletedNum) {
    this.taskCompletedNum = taskCompletedNum;
  }

  public void setTaskContent(String taskContent) {
    this.taskContent = taskContent;
  }

  public void setTaskExecCycle(String taskExecCycle) {
    this.taskExecCycle = taskExecCycle;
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

  public void setTaskpkgCode(String taskpkgCode) {
    this.taskpkgCode = taskpkgCode;
  }

  public void setTaskpkgDetailId(String taskpkgDetailId) {
    this.taskpkgDetailId = taskpkgDetailId;
  }

  public void setTaskpkgId(String taskpkgId) {
    this.taskpkgId = taskpkgId;
  }

  public void setTaskpkgName(String taskpkgName) {
    this.taskpkgName = taskpkgName;
  }

  public void setTaskpkgType(String taskpkgType) {
    this.taskpkgType = taskpkgType;
  }

  public void setUpdateBy(String updateBy) {
    this.updateBy = updateBy;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  /**
   * The argument is unboxed into the int field, so passing null throws NullPointerException
   * instead of clearing the version.
   */
  public void setVersion(Integer version) {
    this.version = version;
  }

  @Override
  public String toString() {
    // Concatenates each field in declaration order. The record list prints through its own
    // toString, which calls TaskSupervisionSummaryEntity.toString for each element, so large lists
    // give long output and null fields print as the text null.
    return "TaskSupervisionEntity{" +
        "createBy='" + createBy + '\'' +
        ", createTime='" + createTime + '\'' +
        ", listTaskexecSupervisionRecordVo=" + listTaskexecSupervisionRecordVo +
        ", taskActualEndTime='" + taskActualEndTime + '\'' +
        ", taskActualStartTime='" + taskActualStartTime + '\'' +
        ", taskAutoFlag=" + taskAutoFlag +
        ", taskBizTypeL1='" + taskBizTypeL1 + '\'' +
        ", taskBizTypeL2='" + taskBizTypeL2 + '\'' +
        ", taskCode='" + taskCode + '\'' +
        ", taskCompletedNum=" + taskCompletedNum +
        ", taskContent='" + taskContent + '\'' +
        ", taskExecCycle='" + taskExecCycle + '\'' +
        ", taskExecFreq=" + taskExecFreq +
        ", taskId=" + taskId +
        ", taskName='" + taskName + '\'' +
        ", taskPlanEndTime='" + taskPlanEndTime + '\'' +
        ", taskPlanStartTime='" + taskPlanStartTime + '\'' +
        ", taskStandard='" + taskStandard + '\'' +
        ", taskexecId=" + taskexecId +
        ", taskexecStatus='" + taskexecStatus + '\'' +
        ", taskpkgCode=" + taskpkgCode +
        ", taskpkgDetailId=" + taskpkgDetailId +
        ", taskpkgId=" + taskpkgId +
        ", taskpkgName='" + taskpkgName + '\'' +
        ", taskpkgType='" + taskpkgType + '\'' +
        ", updateBy='" + updateBy + '\'' +
        ", updateTime='" + updateTime + '\'' +
        ", version=" + version +
        '}';
  }


  /**
   * 任务详情归档
   */
  @SuppressWarnings("unused")
  public static class TaskSupervisionSummaryEntity {

    /**
     * Fields of one summary record. As in the outer class, strings start null and ints start 0,
     * and the no-argument constructor sets nothing else.
     */
    private String createBy;

    private String createTime;

    private int createdTicketCount;

    /**
     * listPicUrl and imageEntityList are separate fields with separate setters, and setting one
     * never fills or clears the other.
     */
    private List<String> listPicUrl;

    private List<AddImageEntity> imageEntityList;

    private String recordExecutor;

    /**
     * The outer isComplete reads this value from the first record only and treats exactly "1" as
     * submitted. Any other value, including null, counts as not submitted.
     */
    private String subtaskExecStatus;

    private String taskId;

    private String taskPertimeCompletedTime;

    private String taskexecComment;

    private String taskexecId;

    private String taskexecRecdId;

    private String updateBy;

    private String updateTime;

    private int version;

    /**
     * The explicit no-argument constructor lets instances be created empty and then populated
     * field by field through the setters.
     */
    public TaskSupervisionSummaryEntity() {
    }

    public String getCreateBy() {
      return createBy;
    }

    public String getCreateTime() {
      return createTime;
    }

    public int getCreatedTicketCount() {
      return createdTicketCount;
    }

    public List<AddImageEntity> getImageEntityList() {
      return imageEntityList;
    }

    public List<String> getListPicUrl() {
      return listPicUrl;
    }

    public String getRecordExecutor() {
      return recordExecutor;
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

    public String getTaskexecComment() {
      return taskexecComment;
    }

    public String getTaskexecId() {
      return taskexecId;
    }

    public String getTaskexecRecdId() {
      return taskexecRecdId;
    }

    public String getUpdateBy() {
      return updateBy;
    }

    public String getUpdateTime() {
      return updateTime;
    }

    public int getVersion() {
      return version;
    }

    public void setCreateBy(String createBy) {
      this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public void setCreatedTicketCount(int createdTicketCount) {
      this.createdTicketCount = createdTicketCount;
    }

    /**
     * Stores the given list reference as is, and no copy is made.
     */
    public void setImageEntityList(List<AddImageEntity> imageEntityList) {
      this.imageEntityList = imageEntityList;
    }

    public void setListPicUrl(List<String> listPicUrl) {
      this.listPicUrl = listPicUrl;
    }

    public void setRecordExecutor(String recordExecutor) {
      this.recordExecutor = recordExecutor;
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

    public void setTaskexecComment(String taskexecComment) {
      this.taskexecComment = taskexecComment;
    }

    public void setTaskexecId(String taskexecId) {
      this.taskexecId = taskexecId;
    }

    public void setTaskexecRecdId(String taskexecRecdId) {
      this.taskexecRecdId = taskexecRecdId;
    }

    public void setUpdateBy(String updateBy) {
      this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
    }

    public void setVersion(int version) {
      this.version = version;
    }

    @Override
    public String
    toString() {
      return "TaskSupervisionSummaryEntity{" +
          "createBy='" + createBy + '\'' +
          ", createTime='" + createTime + '\'' +
          ", createdTicketCount=" + createdTicketCount +
          ", listPicUrl=" + listPicUrl +
          ", recordExecutor='" + recordExecutor + '\'' +
          ", subtaskExecStatus='" + subtaskExecStatus + '\'' +
          ", taskId=" + taskId +
          ", taskPertimeCompletedTime='" + taskPertimeCompletedTime + '\'' +
          ", taskexecComment='" + taskexecComment + '\'' +
          ", taskexecId=" + taskexecId +
          ", taskexecRecdId=" + taskexecRecdId +
          ", updateBy='" + updateBy + '\'' +
          ", updateTime='" + updateTime + '\'' +
          ", version=" + version +
          '}';
    }
  }
}
