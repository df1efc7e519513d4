/*
 * Holds call records grouped by month: a month label plus a list of MonthListEntity entries, each
 * describing one reminder call with its amount, customer and object ids, area and weihe, call
 * times and reminder way. Data is only stored and read back. Every getter here replaces null with
 * "" or an empty list, so list screens can bind fields directly without null checks.
 */
package com.galnodor.staff.bean.newpayment;

import java.util.ArrayList;
import java.util.List;

/**
 * One month group. month is the label, and monthList holds that month's call entries.
 */
public class CallRecordEntity {

    private String month;
    private List<MonthListEntity> monthList;

    public String getMonth() {
        return month == null ? "" : month;
    }

    public List<MonthListEntity> getMonthList() {
        // When monthList is null, a new empty list is returned each call and never stored. Adding
        // to it has no effect on this entity, so use setMonthList.
        return monthList == null ? new ArrayList<>() : monthList;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonthList(List<MonthListEntity> monthList) {
        this.monthList = monthList;
    }

    /**
     * One call record. Every field, including the amount and the times, is a String. Every getter
     * maps null to "", so an unset field and an empty value look the same to callers.
     */
    public static class MonthListEntity {

        /**
         * Kept as text. Numeric use requires parsing, and "" must be handled, because getAmount
         * returns it when the value is unset.
         */
        private String amount;
        private String arcName;
        private String areaId;
        private String arrearsReason;
        private String butlerAccount;
        /**
         * Call begin time and callTimeBack are opaque strings. This class does not check or
         * convert their format.
         */
        private String callBeginTime;
        private String callTimeBack;
        private String custId;
        private String objectId;
        private String objectName;
        private String objectType;
        /**
         * The reminder date is also an unchecked string, returned as "" when missing.
         */
        private String reminderDate;
        private String weiheName;
        private String areaName;
        private String weiheId;
        /**
         * reminderWayName is a display label stored as received, with no mapping in this class.
         */
        private String reminderWayName;

        public String getAmount() {
            return amount == null ? "" : amount;
        }

        public String getArcName() {
            return arcName == null ? "" : arcName;
        }

        public String getAreaId() {
            return areaId == null ? "" : areaId;
        }

        public String getAreaName() {
            return areaName == null ? "" : areaName;
        }

        public String getArrearsReason() {
            return arrearsReason == null ? "" : arrearsReason;
        }

        public String getButlerAccount() {
            return butlerAccount == null ? "" : butlerAccount;
        }

        public String getCallBeginTime() {
            return callBeginTime == null ? "" : callBeginTime;
        }

        public String getCallTimeBack() {
            return callTimeBack == null ? "" : callTimeBack;
        }

        public String getCustId() {
            return custId == null ? "" : custId;
        }

        public String getObjectId() {
            return objectId == null ? "" : objectId;
        }

        public String getObjectName() {
            return objectName == null ? "" : objectName;
        }

        public String getObjectType() {
            return objectType == null ? "" : objectType;
        }

        public String getReminderDate() {
            return reminderDate == null ? "" : reminderDate;
        }

        public String getReminderWayName() {
            return reminderWayName == null ? "" : reminderWayName;
        }

        public String getWeiheId() {
            return weiheId == null ? "" : weiheId;
        }

        public String getWeiheName() {
            return weiheName == null ? "" : weiheName;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setArcName(String arcName) {
            this.arcName = arcName;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setArrearsReason(String arrearsReason) {
            this.arrearsReason = arrearsReason;
        }

        public void setButlerAccount(String butlerAccount) {
            this.butlerAccount = butlerAccount;
        }

        public void setCallBeginTime(String callBeginTime) {
            this.callBeginTime = callBeginTime;
        }

        public void setCallTimeBack(String callTimeBack) {
            this.callTimeBack = callTimeBack;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public void setObjectType(String objectType) {
            this.objectType = objectType;
        }

        public void setReminderDate(String reminderDate) {
            this.reminderDate = reminderDate;
        }

        public void setReminderWayName(String reminderWayName) {
            this.reminderWayName = reminderWayName;
        }

        public void setWeiheId(String weiheId) {
            this.weiheId = weiheId;
        }

        public void setWeiheName(String weiheName) {
            this.weiheName = weiheName;
        }
    }
}
