/*
 * Extends the interview task record with a score, a list of RecordTypeContentEntity items and the
 * current user's account. It also adds a copy method that returns its own type.
 */
package com.galnodor.moudule_butler_task.entity;

import com.google.gson.reflect.TypeToken;
import com.galnodor.common.oldarch.network.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskInterviewInfoEntityp extends TaskInterviewInfoEntity {
    /**
     * A boxed Integer, so null (no score) stays distinct from a score of 0.
     */
    private Integer score = null;//得分
    private ArrayList<RecordTypeContentEntity> recordTypeContent;
    private String currentUserAccount;


    public String getCurrentUserAccount() {
        return currentUserAccount;
    }

    public ArrayList<RecordTypeContentEntity> getRecordTypeContent() {
        return recordTypeContent;
    }

    public Integer getScore() {
        return score;
    }

    public void setCurrentUserAccount(String currentUserAccount) {
        this.currentUserAccount = currentUserAccount;
    }

    public void setRecordTypeContent(ArrayList<RecordTypeContentEntity> recordTypeContent) {
        this.recordTypeContent = recordTypeContent;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * A separate class from TaskInterviewInfoEntity.PeopleInfoConverter with the same behaviour;
     * it also produces lists of the outer PeopleInfo type.
     */
    public static class PeopleInfoConverter {
        public Object convertToDatabaseValue(Object entityProperty) {
            return convertToDatabaseValue((List) entityProperty);
        }

        public Object convertToEntityProperty(Object databaseValue) {
            return convertToEntityProperty((String) databaseValue);
        }

        public String convertToDatabaseValue(List<TaskInterviewInfoEntity.PeopleInfo> entityProperty) {
            return GsonUtils.toJson(entityProperty);
        }

        public List<TaskInterviewInfoEntity.PeopleInfo> convertToEntityProperty(String databaseValue) {
            return GsonUtils.fromJson(databaseValue, new TypeToken<List<TaskInterviewInfoEntity.PeopleInfo>>() {
            }.getType());
        }
    }


    @Override
    public TaskInterviewInfoEntityp clone() throws CloneNotSupportedException {
        // Reaches Object.clone through the parent's Cloneable, so no exception is thrown. The copy
        // is shallow and shares recordTypeContent and all inherited lists with the original.
        return (TaskInterviewInfoEntityp) super.clone();
    }

}
