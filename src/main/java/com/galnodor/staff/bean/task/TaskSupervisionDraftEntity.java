/*
 * Holds one supervision task submission: task identifiers, the reply text, a submit time, a
 * picture list, the user account and a flag marking a failed submission that awaits resubmitting.
 * The nested ImageListConverter turns the picture list into one String and back through a_2,
 * making the same calls as the interview entity's image converter.
 */
package com.galnodor.staff.bean.task;

import com.google.gson.reflect.TypeToken;

import ib.a_2;

import java.util.List;

public class TaskSupervisionDraftEntity {
    /**
     * 任务执行号-默认为空
     */
    private String taskexecId;
    /**
     * 任务号
     */
    private String taskId;
    /**
     * 执行回复
     */
    private String taskexecComment;
    /**
     * 执行完成时间（时分秒）
     */
    private String submitTime;

    /**
     * 图片
     */
    private List<String> listPicUrl;
    /**
     * 用户账号
     */
    private String userAccount;
    /**
     * 是否提交失败待重新提交
     */
    private boolean submitFail;

    /**
     * Stores each argument as given, with the picture list kept by reference rather than copied.
     */
    public TaskSupervisionDraftEntity(String taskexecId, String taskId, String taskexecComment, String submitTime, List<String> listPicUrl, String userAccount, boolean submitFail) {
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
     * getSubmitFail and isSubmitFail return the same field, so either accessor name reads one
     * flag.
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

    /**
     * The flag stays false unless set here or passed true to the full constructor.
     */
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
     * Leaves every String and List field null and submitFail false.
     */
    public TaskSupervisionDraftEntity() {
    }

    /**
     * 图片集合与字符串转换
     */
    public static class ImageListConverter {

        /**
         * The cast routes the call to the typed overload rather than back into this one; a
         * non-List argument throws ClassCastException.
         */
        public Object convertToDatabaseValue(Object entityProperty) {
            return convertToDatabaseValue((List<String>) entityProperty);
        }

        public Object convertToEntityProperty(Object databaseValue) {
            return convertToEntityProperty((String) databaseValue);
        }

        /**
         * The TypeToken keeps the List<String> type at runtime for a_2.b; the result is cast
         * without checking its elements.
         */
        public List<String> convertToEntityProperty(String databaseValue) {
            return (List<String>) a_2.b(databaseValue, new TypeToken<List<String>>() {
            }.getType());
        }

        public String convertToDatabaseValue(List<String> entityProperty) {
            return a_2.c(entityProperty);
        }
    }

}
