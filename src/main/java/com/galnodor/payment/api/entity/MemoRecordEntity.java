/*
 * Groups one month label with the list of entries for that month. The nested MonthListEntity is
 * Android Parcelable. writeToParcel flattens its eleven strings in a fixed order, and both the
 * Parcel constructor (reached through CREATOR) and readFromParcel read them back in that same
 * order. Getters on both classes turn null into "" or an empty list, while setters and the parcel
 * code store raw values. So a null survives a parcel round trip but never reaches a getter's
 * caller.
 */
package com.galnodor.payment.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MemoRecordEntity {

    private String month;
    private List<MonthListEntity> monthList;



    public String getMonth() {
        return month == null ? "" : month;
    }

    /**
     * When the field is unset, each call returns a fresh empty list. Adding to that list does not
     * change this entity, so set a list first if you want to build one up.
     */
    public List<MonthListEntity> getMonthList() {
        return monthList == null ? new ArrayList<>() : monthList;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonthList(List<MonthListEntity> monthList) {
        this.monthList = monthList;
    }

    /**
     * Each entry implements Parcelable, so it can be written to a Parcel or Bundle; the outer
     * class implements neither Parcelable nor Serializable.
     */
    public static class MonthListEntity implements Parcelable {

        private String isMsg;
        private String isInternalMessage;
        private String remark;
        private String remarkBeginTime;
        private String remarkEndTime;
        private String remarkId;
        private String remarkRate;
        private String arrearsAmount;
        private String theme;
        private String isUse;
        private String monthTitle;

        /**
         * Use the empty constructor to build an entry through the setters. The Parcel constructor
         * below is the one used for unparceling.
         */
        public MonthListEntity() {
        }

        /**
         * Like every getter in this class, it returns "" for null, so a stored empty string cannot
         * be told apart from an unset value.
         */
        public String getArrearsAmount() {
            return arrearsAmount == null ? "":arrearsAmount;
        }

        public String getIsInternalMessage() {
            return isInternalMessage == null ? "":isInternalMessage;
        }

        public String getIsMsg() {
            return isMsg == null ? "":isMsg;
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
            return remarkBeginTime == null ? "":remarkBeginTime;
        }

        public String getRemarkEndTime() {
            return remarkEndTime == null ? "":remarkEndTime;
        }

        public String getRemarkId() {
            return remarkId == null ? "":remarkId;
        }

        public String getRemarkRate() {
            return remarkRate == null ? "":remarkRate;
        }

        public String getTheme() {
            return theme == null ? "":theme;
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

        /**
         * Refills an existing entry using the same read order as the Parcel constructor. Both must
         * match writeToParcel exactly: a Parcel holds no field names, so any mismatch silently
         * shifts values into the wrong fields.
         */
        public void readFromParcel(Parcel p) {
            isMsg = p.readString();
            isInternalMessage = p.readString();
            remark = p.readString();
            remarkBeginTime = p.readString();
            remarkEndTime = p.readString();
            remarkRate = p.readString();
            arrearsAmount = p.readString();
            isUse = p.readString();
            remarkId = p.readString();
            theme = p.readString();
            monthTitle = p.readString();
        }

        @Override
        public int describeContents() {
            // Returning 0 means the flattened content holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(isMsg);
            dest.writeString(isInternalMessage);
            dest.writeString(remark);
            dest.writeString(remarkBeginTime);
            dest.writeString(remarkEndTime);
            dest.writeString(remarkRate);
            dest.writeString(arrearsAmount);
            dest.writeString(isUse);
            dest.writeString(remarkId);
            dest.writeString(theme);
            dest.writeString(monthTitle);
        }



        /**
         * Called from CREATOR.createFromParcel. It reads in the same order that writeToParcel
         * writes.
         */
        protected MonthListEntity(Parcel in) {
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
            monthTitle = in.readString();
        }

        /**
         * Android looks up a public static field named exactly CREATOR to rebuild Parcelable
         * objects, so it cannot be renamed. newArray returns an array of the given size filled
         * with nulls.
         */
        public static final Creator<MonthListEntity> CREATOR = new Creator<MonthListEntity>() {
            @Override
            public MonthListEntity createFromParcel(Parcel in) {
                return new MonthListEntity(in);
            }

            @Override
            public MonthListEntity[] newArray(int size) {
                return new MonthListEntity[size];
            }
        };
    }
}
