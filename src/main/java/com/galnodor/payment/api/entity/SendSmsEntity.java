/*
 * Serializable holder for a response with a code, a msg, three sms fields held as strings, and a
 * list of DataEntity rows. Each row describes a customer, object, subject and reminder state.
 * Getters replace null with "" or with an empty list, so callers can read any part without checks.
 * Nothing in either class computes, converts or validates a value; setters store exactly what they
 * receive.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SendSmsEntity implements Serializable {
    private String code;
    private List<DataEntity> data;
    private String msg;
    private String smsError;
    private String smsSuccess;
    private String smsSum;

    /**
     * code and msg are plain strings. Any success test on code is left to the caller, and an unset
     * code reads as "".
     */
    public String getCode() {
        return code == null ? "" : code;
    }

    /**
     * A missing list returns a new empty ArrayList on each call that is never stored, so rows
     * added to it are dropped; pass a list to setData to keep them. A list that was set is handed
     * out directly, so changes made through it alter this object.
     */
    public List<DataEntity> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * smsError, smsSuccess and smsSum are kept as text, not numbers. A caller doing arithmetic on
     * them must parse each one and handle the "" returned when a value is absent.
     */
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
     * One row. All twenty-one fields are strings, including the flag, state and date fields, so
     * nothing here parses a date or checks that a state value is known.
     */
    public static class DataEntity implements Serializable {
        private String areaId;
        private String areaName;
        private String arrearsAmount;
        private String butlerAccount;
        private String custId;
        private String custName;
        private String custPhones;
        /**
         * isReminder is a String rather than a boolean, so its values are whatever string was set.
         * An unset value reads as "" and must not be mistaken for a real state.
         */
        private String isReminder;
        private String notReminderReson;
        private String objectId;
        private String objectName;
        private String objectType;
        private String reminderType;
        /**
         * The date is raw text with no format enforced here, so sorting or comparing dates needs
         * parsing by the caller.
         */
        private String sendSmsDate;
        private String sendSmsState;
        private String smsReminderState;
        private String subjectId;
        private String subjectName;
        /**
         * subjects is a separate single string beside subjectId and subjectName; the class neither
         * relates nor splits them.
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
         * Like every getter in this row, this returns "" for null, so an unset value and an empty
         * one look the same.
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
