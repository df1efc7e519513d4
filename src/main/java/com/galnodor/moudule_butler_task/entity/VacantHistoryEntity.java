/*
 * Plain data holder for one history record: building and room identifiers, current user details,
 * info strings named for electricity, gas and water, lists of pictures and project codes, task and
 * execution identifiers, status, grade and audit fields. It has only getters and setters, with no
 * validation or derived values, so every field reads back exactly what was last set. A fresh
 * instance has null strings and lists and zero ints.
 */
package com.galnodor.moudule_butler_task.entity;

import java.util.List;

public class VacantHistoryEntity {
  /**
   * Building and room ids are independent strings that are never checked against each other, so a
   * room may be set without its building.
   */
  private String buildingId;

  private String buildingName;

  private String checkRoomId;

  private String checkRoomName;

  private String createTime;

  /**
   * The three current-user fields are independent of userAccount and recordExecutor, and nothing
   * here keeps them consistent.
   */
  private String currentUserAccount;

  private String currentUserName;

  private String currentUserPhone;

  /**
   * The electricity, gas and water info fields are plain strings stored as given, with no parsing
   * applied.
   */
  private String electricityInfo;

  private String gasInfo;

  /**
   * pics and projectCodes start null and are stored and returned by reference, so callers sharing
   * a list see each other's changes. No empty default is supplied.
   */
  private List<String> pics;


  private List<String> projectCodes;

  private String recordExecutor;

  /**
   * The status is free text, and nothing in this class restricts it to particular values.
   */
  private String subtaskExecStatus;

  private String taskContent;

  /**
   * taskId, taskexecId and taskexecRecdId are ints here, whereas the task classes alongside hold
   * the same-named ids as strings, so matching a record against them needs a conversion. A
   * never-set id reads as 0.
   */
  private int taskId;

  private String taskPertimeCompletedTime;

  private int taskexecId;

  private int taskexecRecdId;

  private String taskpkgProject;

  private String taskpkgProjectName;

  private String updateBy;

  private String updateTime;

  private String userAccount;

  private String vacantGrade;

  /**
   * version is a plain int with no update logic, and it changes only when setVersion is called.
   */
  private int version;

  private String waterInfo;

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

  public String getElectricityInfo() {
    return electricityInfo;
  }

  public String getGasInfo() {
    return gasInfo;
  }

  public List<String> getPics() {
    return pics;
  }

  public List<String> getProjectCodes() {
    return projectCodes;
  }

  public String getRecordExecutor() {
    return recordExecutor;
  }

  public String getSubtaskExecStatus() {
    return subtaskExecStatus;
  }

  public String getTaskContent() {
    return taskContent;
  }

  public int getTaskId() {
    return taskId;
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

  public String getWaterInfo() {
    return waterInfo;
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

  public void setElectricityInfo(String electricityInfo) {
    this.electricityInfo = electricityInfo;
  }

  public void setGasInfo(String gasInfo) {
    this.gasInfo = gasInfo;
  }

  /**
   * Stores the caller's list as is. Null is accepted, and getPics then returns null.
   */
  public void setPics(List<String> pics) {
    this.pics = pics;
  }

  public void setProjectCodes(List<String> projectCodes) {
    this.projectCodes = projectCodes;
  }

  public void setRecordExecutor(String recordExecutor) {
    this.recordExecutor = recordExecutor;
  }

  public void setSubtaskExecStatus(String subtaskExecStatus) {
    this.subtaskExecStatus = subtaskExecStatus;
  }

  public void setTaskContent(String taskContent) {
    this.taskContent = taskContent;
  }

  public void setTaskId(int taskId) {
    this.taskId = taskId;
  }

  public void setTaskPertimeCompletedTime(String taskPertimeCompletedTime) {
    this.taskPertimeCompletedTime = taskPertimeCompletedTime;
  }

  public void setTaskexecId(int taskexecId) {
    this.taskexecId = taskexecId;
  }

  public void setTaskexecRecdId(int taskexecRecdId) {
    this.taskexecRecdId = taskexecRecdId;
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

  public void setWaterInfo(String waterInfo) {
    this.waterInfo = waterInfo;
  }
}
