/*
 * Extends the interview task entity with the account of the current user and narrows clone to
 * return this subclass, so copies keep both the inherited fields and currentUserAccount.
 */
package com.galnodor.staff.bean.task;

import com.google.gson.reflect.TypeToken;

import ib.a_2;

import java.util.List;

public class TaskInterviewInfoEntityp extends TaskInterviewInfoEntity {

    private String currentUserAccount;

    public String getCurrentUserAccount() {
        return currentUserAccount;
    }
    public void setCurrentUserAccount(String currentUserAccount) {
        this.currentUserAccount = currentUserAccount;
    }

    /**
     * Object.clone keeps the runtime class, so the cast succeeds and currentUserAccount is copied
     * along with the inherited fields, while the inherited lists stay shared.
     */
    @Override
    public TaskInterviewInfoEntityp clone() throws CloneNotSupportedException {
        return (TaskInterviewInfoEntityp) super.clone();
    }

    /**
     * 被访谈人集合与字符串转换
     */
    public static class PeopleInfoConverter {

        /**
         * Makes the same calls as the parent's PeopleInfoConverter; through
         * TaskInterviewInfoEntityp the name PeopleInfoConverter refers to this nested class, which
         * hides the inherited one.
         */
        public Object convertToDatabaseValue(Object entityProperty) {
            return convertToDatabaseValue((List<TaskInterviewInfoEntity.PeopleInfo>) entityProperty);
        }

        public Object convertToEntityProperty(Object databaseValue) {
            return convertToEntityProperty((String) databaseValue);
        }

        public List<TaskInterviewInfoEntity.PeopleInfo> convertToEntityProperty(String databaseValue) {
            return (List<TaskInterviewInfoEntity.PeopleInfo>) a_2.b(databaseValue, new TypeToken<List<TaskInterviewInfoEntity.PeopleInfo>>() {
            }.getType());
        }

        public String convertToDatabaseValue(List<TaskInterviewInfoEntity.PeopleInfo> entityProperty) {
            return a_2.c(entityProperty);
        }
    }
}
