/*
 * Holds memo records grouped by month: a month label plus a list of MonthListEntity memos, each
 * with remark text, begin and end times, rate, arrears amount, theme and several string flags.
 * MonthListEntity implements Parcelable so single memos can pass between Android components.
 * writeToParcel, the Parcel constructor and readFromParcel all use the same fixed field order, and
 * the three must stay in step. Getters map null to "" or an empty list, so callers can bind values
 * directly.
 */
package com.galnodor.staff.bean.newpayment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The outer month group is not Parcelable. Only its MonthListEntity items can be parceled.
 */
public class MemoRecordEntity {

    private String month;
    private List<MonthListEntity> monthList;

    public String getMonth() {
        return month == null ? "" : month;
    }

    public List<MonthListEntity> getMonthList() {
        // Returns a new, unstored empty list when monthList is null, so additions to it are lost.
        return monthList == null ? new ArrayList<>() : monthList;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonthList(List<MonthListEntity> monthList) {
        this.monthList = monthList;
    }

    /**
     * A single memo. Its flag fields such as isMsg, isUse and isInternalMessage are strings, not
     * booleans, and callers compare their text.
     */
    public static class MonthListEntity implements Parcelable {

        private String isMsg;
        private String isInternalMessage;
        private String remark;
        private String remarkBeginTime;
        private String remarkEndTime;
        private String remarkRate;
        private String arrearsAmount;
        private String isUse;
        private String remarkId;
        private String theme;
        private String monthTitle;

        /**
         * A no-argument constructor for building a memo and filling it through setters. It is
         * separate from the protected Parcel constructor that CREATOR uses.
         */
        public MonthListEntity() {
        }

        public String getArrearsAmount() {
            return arrearsAmount == null ? "" : arrearsAmount;
        }

        public String getIsInternalMessage() {
            return isInternalMessage == null ? "" : isInternalMessage;
        }

        public String getIsMsg() {
            return isMsg == null ? "" : isMsg;
        }

        public String getIsUse() {
            return isUse == null ? "" : isUse;
        }

        public String getMonthTitle() {
            return monthTitle == null ? "" : monthTitle;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public String getRemarkBeginTime() {
            return remarkBeginTime == null ? "" : remarkBeginTime;
        }

        public String getRemarkEndTime() {
            return remarkEndTime == null ? "" : remarkEndTime;
        }

        public String getRemarkId() {
            return remarkId == null ? "" : remarkId;
        }

        public String getRemarkRate() {
            return remarkRate == null ? "" : remarkRate;
        }

        public String getTheme() {
            return theme == null ? "" : theme;
        }

        public void setArrearsAmount(String arrearsAmount) {
            this.arrearsAmount = arrearsAmount;
        }

        public void setIsInternalMessage(String isInternalMessage) {
            this.isInternalMessage = isInternalMessage;
        }

        public void setIsMsg(String isMsg) {
            this.isMsg = isMsg;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }

        public void setMonthTitle(String monthTitle) {
            this.monthTitle = monthTitle;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRemarkBeginTime(String remarkBeginTime) {
            this.remarkBeginTime = remarkBeginTime;
        }

        public void setRemarkEndTime(String remarkEndTime) {
            this.remarkEndTime = remarkEndTime;
        }

        public void setRemarkId(String remarkId) {
            this.remarkId = remarkId;
        }

        public void setRemarkRate(String remarkRate) {
            this.remarkRate = remarkRate;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Refills an existing instance from a Parcel by reading strings in the same order
         * writeToParcel wrote them. If the read order differs, values land in the wrong fields
         * without any error.
         */
        public void readFromParcel(Parcel in) {
            isMsg = in.readString();
            isInternalMessage = in.readString();
            remark = in.readString();
            remarkBeginTime = in.readString();
            remarkEndTime = in.readString();
            remarkRate = in.readString();
            arrearsAmount = in.readString();
            isUse = in.readString();
            remarkId = in.readString();
            theme = in.readString();
        }

        /**
         * The factory Android uses to rebuild memos from a Parcel. createFromParcel delegates to
         * the Parcel constructor, and newArray makes an empty typed array of the requested size.
         */
        public static final Creator<MonthListEntity> CREATOR = new Creator<MonthListEntity>() {
            @Override
            public MonthListEntity createFromParcel(Parcel source) {
                return new MonthListEntity(source);
            }

            @Override
            public MonthListEntity[] newArray(int size) {
                return new MonthListEntity[size];
            }
        };

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.isMsg);
            parcel.writeString(this.isInternalMessage);
            parcel.writeString(this.remark);
            parcel.writeString(this.remarkBeginTime);
            parcel.writeString(this.remarkEndTime);
            parcel.writeString(this.remarkRate);
            parcel.writeString(this.arrearsAmount);
            parcel.writeString(this.isUse);
            parcel.writeString(this.remarkId);
            parcel.writeString(this.theme);
        }

        /**
         * Used by CREATOR. It reads fields in the order writeToParcel wrote them, the same
         * sequence readFromParcel uses.
         */
        protected MonthListEntity(Parcel in) {
            this.isMsg = in.readString();
            this.isInternalMessage = in.readString();
            this.remark = in.readString();
            this.remarkBeginTime = in.readString();
            this.remarkEndTime = in.readString();
            this.remarkRate = in.readString();
            this.arrearsAmount = in.readString();
            this.isUse = in.readString();
            this.remarkId = in.readString();
            this.theme = in.readString();
        }
    }
}
