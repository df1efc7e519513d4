/*
 * Carries a list of subject rows for advance details. Each row holds an id, a name, an amount sum,
 * a merged month text and a selection flag. The outer list getter and every string getter of the
 * row replace null with an empty value, so callers reading a partly filled object never see null.
 */
package com.galnodor.staff.bean.newpayment;

import java.util.ArrayList;
import java.util.List;

/**
 * <b> 描    述 </b>： <p>
 * 垫款 明细 返回数据处理类
 */
public class AdvanceEntity {

    private List<SubjectsEntity> subjects;

    public List<SubjectsEntity> getSubjects() {
        // Returns a fresh empty list when none was set, and that list is not stored back into this
        // object, so items added to it are lost.
        return subjects == null ? new ArrayList<>() : subjects;
    }

    public void setSubjects(List<SubjectsEntity> subjects) {
        this.subjects = subjects;
    }

    public static class SubjectsEntity {

        private String subjectId;
        private String subjectName;
        private String payAmountSum;
        private String payMonthMerge;
        /**
         * Starts false and is read and written only through isChecked and setChecked.
         */
        private boolean isChecked;

        public String getPayAmountSum() {
            return payAmountSum == null ? "" : payAmountSum;
        }

        public String getPayMonthMerge() {
            return payMonthMerge == null ? "" : payMonthMerge;
        }

        public String getSubjectId() {
            return subjectId == null ? "" : subjectId;
        }

        public String getSubjectName() {
            return subjectName == null ? "" : subjectName;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setPayAmountSum(String payAmountSum) {
            this.payAmountSum = payAmountSum;
        }

        public void setPayMonthMerge(String payMonthMerge) {
            this.payMonthMerge = payMonthMerge;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }
}
