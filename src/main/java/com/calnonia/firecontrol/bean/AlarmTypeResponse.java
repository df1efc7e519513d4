/*
 * Holds one alarm type, its code and description, with the list of source categories under it.
 * Each category carries a checked flag that callers can set, as for a selection list. The string
 * and list getters return empty values for null fields, so readers need no null checks.
 */
package com.calnonia.firecontrol.bean;

import java.util.ArrayList;
import java.util.List;

public class AlarmTypeResponse {

    private int alarmType;
    private String alarmTypeDesc;

    private List<SourceCategoryListEntity> sourceCategoryList;

    public int getAlarmType() {
        return alarmType;
    }

    public String getAlarmTypeDesc() {
        return alarmTypeDesc == null ? "" : alarmTypeDesc;
    }

    /**
     * A null field yields a new empty list on every call and the field stays null. Items added to
     * that returned list are therefore not kept; call setSourceCategoryList to store a list.
     */
    public List<SourceCategoryListEntity> getSourceCategoryList() {
        return sourceCategoryList == null ? new ArrayList<>() : sourceCategoryList;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setAlarmTypeDesc(String alarmTypeDesc) {
        this.alarmTypeDesc = alarmTypeDesc;
    }

    public void setSourceCategoryList(List<SourceCategoryListEntity> sourceCategoryList) {
        this.sourceCategoryList = sourceCategoryList;
    }

    public static class SourceCategoryListEntity {
        private int category;
        private int sourceCategory;
        private String sourceCategoryDesc;
        /**
         * Selection state that setChecked writes and isChecked reads; it starts false.
         */
        private boolean isChecked;

        public int getCategory() {
            return category;
        }

        public int getSourceCategory() {
            return sourceCategory;
        }

        public String getSourceCategoryDesc() {
            return sourceCategoryDesc == null ? "" : sourceCategoryDesc;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setSourceCategory(int sourceCategory) {
            this.sourceCategory = sourceCategory;
        }

        public void setSourceCategoryDesc(String sourceCategoryDesc) {
            this.sourceCategoryDesc = sourceCategoryDesc;
        }
    }
}
