/*
 * Serializable holder for a list of subjects, each with a pay amount, a merged pay month, an id, a
 * name and a checked flag. Getters return an empty list or empty string in place of null, so
 * callers need no null checks.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdvanceEntity implements Serializable {
    private List<SubjectsEntity> subjects;

    /**
     * When subjects is null, a new empty list is returned but not stored, so items added to that
     * returned list are lost; call setSubjects to keep them.
     */
    public List<SubjectsEntity> getSubjects() {
        return null == subjects ? new ArrayList<>() : subjects;
    }

    public void setSubjects(List<SubjectsEntity> subjects) {
        this.subjects = subjects;
    }

    public static class SubjectsEntity implements Serializable {
        /**
         * Starts false and is serialized along with the other fields.
         */
        private boolean isChecked;
        private String payAmountSum;
        private String payMonthMerge;
        private String subjectId;
        private String subjectName;

        public String getPayAmountSum() {
            return payAmountSum == null ? "" : payAmountSum;
        }

        public void setPayAmountSum(String payAmountSum) {
            this.payAmountSum = payAmountSum;
        }

        public String getPayMonthMerge() {
            return payMonthMerge == null ? "" : payMonthMerge;
        }

        public void setPayMonthMerge(String payMonthMerge) {
            this.payMonthMerge = payMonthMerge;
        }

        public String getSubjectId() {
            return subjectId == null ? "" : subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectName() {
            return subjectName == null ? "" : subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
