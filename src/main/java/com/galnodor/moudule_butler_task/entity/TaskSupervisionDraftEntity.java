/*
 * Stores a supervision comment draft for one task execution: two ids, the comment text, a submit
 * time, picture URLs, the user account and a flag for a failed submit. ImageListConverter turns
 * the picture URL list into one string through GsonUtils and back. Its Object overloads cast their
 * argument and forward to the typed methods.
 */
package com.galnodor.moudule_butler_task.entity;

import com.google.gson.reflect.TypeToken;
import com.galnodor.common.oldarch.network.GsonUtils;

import java.util.List;

public class TaskSupervisionDraftEntity {
    private String taskexecId;
    private String taskId;
    private String taskexecComment;
    private String submitTime;
    private List<String> listPicUrl;
    private String userAccount;
    /**
     * Primitive boolean, so it is false unless it is set.
     */
    private boolean submitFail;

    /**
     * Keeps listPicUrl by reference. taskexecId and taskId come first and are both Strings, so
     * swapping them compiles but stores each value in the other field.
     */
    public TaskSupervisionDraftEntity(String taskexecId, String taskId, String taskexecComment,
                                        String submitTime, List<String> listPicUrl,
                                      String userAccount, boolean submitFail) {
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
     * Returns the same field as isSubmitFail, so either accessor name reads submitFail.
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

    public static class ImageListConverter {
        public Object convertToDatabaseValue(Object entityProperty) {
            // The raw List cast selects the typed List<String> overload; without it this method
            // would call itself.
            return convertToDatabaseValue((List) entityProperty);
        }

        public Object convertToEntityProperty(Object databaseValue) {
            // A value that is not a String fails this cast with ClassCastException before any
            // parsing happens.
            return convertToEntityProperty((String) databaseValue);
        }

        public String convertToDatabaseValue(List<String> entityProperty) {
            return GsonUtils.toJson(entityProperty);
        }

        public List<String> convertToEntityProperty(String databaseValue) {
            // The TypeToken keeps List<String> as the runtime target type for the reverse
            // conversion.
            return GsonUtils.fromJson(databaseValue, new TypeToken<List<String>>() {
            }.getType());
        }
    }

    /**
     * Leaves the Strings and the list null and submitFail false until they are set.
     */
    public TaskSupervisionDraftEntity() {
    }
}
