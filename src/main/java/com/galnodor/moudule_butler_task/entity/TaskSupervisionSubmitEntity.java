/*
 * Carries one submission's task identifiers, comment, picture URL list, submit time, user account
 * and a submit-failure flag, filled either through setters or through the all-fields constructor.
 * The nested ImageListConverter turns a list of strings into a JSON string and back through the
 * project's GsonUtils. Its untyped overloads cast their argument and forward it to the typed ones.
 */
package com.galnodor.moudule_butler_task.entity;

import com.google.gson.reflect.TypeToken;
import com.galnodor.common.oldarch.network.GsonUtils;

import java.util.List;

public class TaskSupervisionSubmitEntity {

  private List<String> listPicUrl;
  private boolean submitFail;
  private String submitTime;
  private String taskId;
  private String taskexecComment;
  private String taskexecId;
  private String userAccount;


  public TaskSupervisionSubmitEntity() {
  }

  /**
   * The parameter order differs from the field order: taskexecId comes before taskId, and the list
   * and user account follow the submit time. Positional calls must match this signature exactly.
   */
  public TaskSupervisionSubmitEntity(String taskexecId,
      String taskId,
      String taskexecComment,
      String submitTime,
      List<String> listPicUrl,
      String userAccount,
      boolean submitFail) {
    this.taskexecId = taskexecId;
    this.taskId = taskId;
    this.taskexecComment = taskexecComment;
    this.submitTime = submitTime;
    this.listPicUrl = listPicUrl;
    this.userAccount = userAccount;
    this.submitFail = submitFail;
  }

  public List<String> getListPicUrl() {
    return listPicUrl;
  }

  /**
   * Returns the same field as isSubmitFail, so the two getters always agree.
   */
  public boolean getSubmitFail() {
    return submitFail;
  }

  public String getSubmitTime() {
    return submitTime;
  }

  public String getTaskId() {
    return taskId;
  }

  public String getTaskexecComment() {
    return taskexecComment;
  }

  public String getTaskexecId() {
    return taskexecId;
  }

  public String getUserAccount() {
    return userAccount;
  }

  public boolean isSubmitFail() {
    return submitFail;
  }

  public void setListPicUrl(List<String> listPicUrl) {
    this.listPicUrl = listPicUrl;
  }

  public void setSubmitFail(boolean submitFail) {
    this.submitFail = submitFail;
  }

  public void setSubmitTime(String submitTime) {
    this.submitTime = submitTime;
  }

  public void setTaskId(String taskId) {
    this.taskId = taskId;
  }

  public void setTaskexecComment(String taskexecComment) {
    this.taskexecComment = taskexecComment;
  }

  public void setTaskexecId(String taskexecId) {
    this.taskexecId = taskexecId;
  }

  public void setUserAccount(String userAccount) {
    this.userAccount = userAccount;
  }

  /**
   * type converter
   */
  public static class ImageListConverter {

    public Object convertToDatabaseValue(Object value) {
      // The cast to raw List makes this call resolve to the List<String> overload rather than back
      // to this Object overload, so it does not recurse. An argument that is not a List throws
      // ClassCastException.
      return convertToDatabaseValue((List) value);
    }

    public Object convertToEntityProperty(Object value) {
      // The String cast likewise selects the typed overload, and any value that is not a String
      // throws ClassCastException.
      return convertToEntityProperty((String) value);
    }

    public String convertToDatabaseValue(List<String> stringList) {
      return GsonUtils.toJson(stringList);
    }

    public List<String> convertToEntityProperty(String databaseValue) {
      // The anonymous TypeToken subclass captures List<String> as a full generic type, which a
      // plain List.class could not express.
      return GsonUtils.fromJson(databaseValue, new TypeToken<List<String>>() {
      }.getType());
    }
  }


}
