/*
 * Holds a response made of code and msg strings, the smsSum, smsSuccess and smsError strings, and
 * a list of DataEntity rows. Nothing is computed: smsSum is not derived from the list and need not
 * equal data.size(). The class never checks that smsSuccess and smsError add up to smsSum. All
 * string getters return an empty string for null, and getData returns an empty list for null.
 */
package com.galnodor.staff.bean.newpayment;

import java.util.ArrayList;
import java.util.List;

public class SendSmsEntity {


    private String code;
    private String msg;
    private String smsError;
    private String smsSuccess;
    /**
     * These are text, not numbers, so a caller adding them must parse them. An unset one reads
     * back as "", which Integer.parseInt rejects.
     */
    private String smsSum;
    private List<DataEntity> data;


    public String getCode() {
        return code == null ? "" : code;
    }

    /**
     * Returns a new empty ArrayList for null without storing it. With no data, getData().isEmpty()
     * is true, but rows added to that result are lost.
     */
    public List<DataEntity> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getSmsError() {
        return smsError == null ? "" : smsError;
    }

    public String getSmsSuccess() {
        return smsSuccess == null ? "" : smsSuccess;
    }

    public String getSmsSum() {
        return smsSum == null ? "" : smsSum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSmsError(String smsError) {
        this.smsError = smsError;
    }

    public void setSmsSuccess(String smsSuccess) {
        this.smsSuccess = smsSuccess;
    }

    public void setSmsSum(String smsSum) {
        this.smsSum = smsSum;
    }

    /**
     * Row type for the data list. All twenty-one fields are strings filled only through setters,
     * and every getter maps null to an empty string.
     */
    public static class DataEntity {

        private String areaId;
        private String areaName;
        private String arrearsAmount;
        private String butlerAccount;
        private String custId;
        private String custName;
        private String custPhones;
        /**
         * isReminder is a string, not a boolean, so tests on it compare text, and an unset value
         * reads back as "".
         */
        private String isReminder;
        /**
         * notReminderReson is stored separately from isReminder; nothing here clears one when the
         * other changes.
         */
        private String notReminderReson;
        private String objectId;
        private String objectName;
        private String objectType;
        private String reminderType;
        /**
         * sendSmsDate is plain text with no date parsing or format check, so compareTo on two of
         * these values compares characters, not dates.
         */
        private String sendSmsDate;
        /**
         * sendSmsState and smsReminderState are two separate strings, and the class keeps no link
         * between them.
         */
        private String sendSmsState;
        private String smsReminderState;
        private String subjectId;
        private String subjectName;
        /**
         * subjects sits beside subjectId and subjectName with no rule tying them together; each is
         * set and read on its own.
         */
        private String subjects;
        private String weiheId;
        private String weiheName;


        public String getAreaId() {
            return areaId == null ? "" : areaId;
        }

        public String getAreaName() {
            return areaName == null ? "" : areaName;
        }

        public String getArrearsAmount() {
            return arrearsAmount == null ? "" : arrearsAmount;
        }

        public String getButlerAccount() {
            return butlerAccount == null ? "" : butlerAccount;
        }

        public String getCustId() {
            return custId == null ? "" : custId;
        }

        public String getCustName() {
            return custName == null ? "" : custName;
        }

        public String getCustPhones() {
            return custPhones == null ? "" : custPhones;
        }

        /**
         * Returns "" for null, so getIsReminder().equals(x) never throws, but an unset flag cannot
         * be told apart from one set to "".
         */
        public String getIsReminder() {
            return isReminder == null ? "" : isReminder;
        }

        public String getNotReminderReson() {
            return notReminderReson == null ? "" : notReminderReson;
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

        public String getReminderType() {
            return reminderType == null ? "" : reminderType;
        }

        public String getSendSmsDate() {
            return sendSmsDate == null ? "" : sendSmsDate;
        }

        public String getSendSmsState() {
            return sendSmsState == null ? "" : sendSmsState;
        }

        public String getSmsReminderState() {
            return smsReminderState == null ? "" : smsReminderState;
        }

        public String getSubjectId() {
            return subjectId == null ? "" : subjectId;
        }

        public String getSubjectName() {
            return subjectName == null ? "" : subjectName;
        }

        public String getSubjects() {
            return subjects == null ? "" : subjects;
        }

        public String getWeiheId() {
            return weiheId == null ? "" : weiheId;
        }

        public String getWeiheName() {
            return weiheName == null ? "" : weiheName;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setArrearsAmount(String arrearsAmount) {
            this.arrearsAmount = arrearsAmount;
        }

        public void setButlerAccount(String butlerAccount) {
            this.butlerAccount = butlerAccount;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public void setCustPhones(String custPhones) {
            this.custPhones = custPhones;
        }

        /**
         * Stores the text as given; null is allowed and reads back as "".
         */
        public void setIsReminder(String isReminder) {
            this.isReminder = isReminder;
        }

        public void setNotReminderReson(String notReminderReson) {
            this.notReminderReson = notReminderReson;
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

        public void setReminderType(String reminderType) {
            this.reminderType = reminderType;
        }

        public void setSendSmsDate(String sendSmsDate) {
            this.sendSmsDate = sendSmsDate;
        }

        public void setSendSmsState(String sendSmsState) {
            this.sendSmsState = sendSmsState;
        }

        public void setSmsReminderState(String smsReminderState) {
            this.smsReminderState = smsReminderState;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setSubjects(String subjects) {
            this.subjects = subjects;
        }

        public void setWeiheId(String weiheId) {
            this.weiheId = weiheId;
        }

        public void setWeiheName(String weiheName) {
            this.weiheName = weiheName;
        }
    }
}
