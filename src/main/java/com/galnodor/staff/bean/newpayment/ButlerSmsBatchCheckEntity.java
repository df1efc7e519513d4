/*
 * Holds one result row of a butler's batch SMS reminder check. A row has the send date and state,
 * the reminder type and state, a reminder flag with its reason and message fields, and then area,
 * butler, object, customer, amount and subject data. It is a Parcelable, so results can move
 * between Android components. Instances come from the empty public constructor plus setters, or
 * from a Parcel through CREATOR or readFromParcel. Writing and both read paths use one fixed order
 * of twenty-six strings with no primitives, and every getter except getEndMonth replaces null with
 * an empty string.
 */
package com.galnodor.staff.bean.newpayment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <b> 描    述 </b>： <p>
 * 管家批量短信催缴检查结果 实体类
 */
public class ButlerSmsBatchCheckEntity implements Parcelable {

    /**
     * Every field is a String and starts null; there is no numeric or boolean field, so even
     * flag-like values are kept as text.
     */
    private String sendSmsDate;
    private String sendSmsState;
    private String reminderType;
    private String smsReminderState;
    /**
     * Kept as raw text; this class never interprets it, and getIsReminder returns an empty string
     * when it is unset.
     */
    private String isReminder;
    private String notReminderReson;
    private String notReminderMsg;
    private String areaId;
    private String areaName;
    private String butlerAccount;
    /**
     * This class writes butlerPhone before butlerName, the reverse of BatchCallEntity, so the two
     * Parcel layouts are not interchangeable even where field names match.
     */
    private String butlerPhone;
    private String butlerName;
    /**
     * Appears in this class but not in BatchCallEntity; it sits between butlerName and weiheId in
     * the Parcel order.
     */
    private String accountsMobile;
    private String weiheId;
    private String weiheName;
    private String objectId;
    private String objectName;
    private String objectType;
    private String custName;
    private String custId;
    /**
     * The amount is text, so any arithmetic or formatting must parse it first; an unset amount
     * reads back as an empty string.
     */
    private String arrearsAmount;
    private String custPhones;
    private String subjects;
    /**
     * subjectId and subjectName sit alongside the combined subjects text, so a row can carry both
     * forms; nothing here keeps them consistent.
     */
    private String subjectId;
    private String subjectName;
    private String endMonth;

    /**
     * All getters in this class except getEndMonth return an empty string for null, so an empty
     * value cannot be told apart from a missing one.
     */
    public String getAccountsMobile() {
        return accountsMobile == null ? "" : accountsMobile;
    }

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

    public String getButlerName() {
        return butlerName == null ? "" : butlerName;
    }

    public String getButlerPhone() {
        return butlerPhone == null ? "" : butlerPhone;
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
     * Returns the raw field and may be null, unlike every other getter in this class.
     */
    public String getEndMonth() {
        return endMonth;
    }

    public String getIsReminder() {
        return isReminder == null ? "" : isReminder;
    }

    public String getNotReminderMsg() {
        return notReminderMsg == null ? "" : notReminderMsg;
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

    public void setAccountsMobile(String accountsMobile) {
        this.accountsMobile = accountsMobile;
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

    public void setButlerName(String butlerName) {
        this.butlerName = butlerName;
    }

    public void setButlerPhone(String butlerPhone) {
        this.butlerPhone = butlerPhone;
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

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public void setIsReminder(String isReminder) {
        this.isReminder = isReminder;
    }

    public void setNotReminderMsg(String notReminderMsg) {
        this.notReminderMsg = notReminderMsg;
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

    @Override
    public int describeContents() {
        // Zero, as the Parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These twenty-six writes define the layout that the Parcel constructor and readFromParcel
        // depend on. Both read strictly by position, so any change in this order must be repeated
        // in both.
        dest.writeString(this.sendSmsDate);
        dest.writeString(this.sendSmsState);
        dest.writeString(this.reminderType);
        dest.writeString(this.smsReminderState);
        dest.writeString(this.isReminder);
        dest.writeString(this.notReminderReson);
        dest.writeString(this.notReminderMsg);
        // Area, butler, object and customer data follow the seven check-result fields; null values
        // are written as null and come back as null.
        dest.writeString(this.areaId);
        dest.writeString(this.areaName);
        dest.writeString(this.butlerAccount);
        dest.writeString(this.butlerPhone);
        dest.writeString(this.butlerName);
        dest.writeString(this.accountsMobile);
        dest.writeString(this.weiheId);
        dest.writeString(this.weiheName);
        dest.writeString(this.objectId);
        dest.writeString(this.objectName);
        dest.writeString(this.objectType);
        dest.writeString(this.custName);
        dest.writeString(this.custId);
        dest.writeString(this.arrearsAmount);
        dest.writeString(this.custPhones);
        dest.writeString(this.subjects);
        dest.writeString(this.subjectId);
        dest.writeString(this.subjectName);
        dest.writeString(this.endMonth);
    }

    /**
     * Leaves all twenty-six fields null until setters or readFromParcel fill them.
     */
    public ButlerSmsBatchCheckEntity() {
    }

    /**
     * Rebuilds an instance for CREATOR, reading in exactly the order writeToParcel wrote.
     */
    protected ButlerSmsBatchCheckEntity(Parcel in) {
        this.sendSmsDate = in.readString();
        this.sendSmsState = in.readString();
        this.reminderType = in.readString();
        this.smsReminderState = in.readString();
        this.isReminder = in.readString();
        this.notReminderReson = in.readString();
        this.notReminderMsg = in.readString();
        this.areaId = in.readString();
        this.areaName = in.readString();
        this.butlerAccount = in.readString();
        this.butlerPhone = in.readString();
        this.butlerName = in.readString();
        this.accountsMobile = in.readString();
        this.weiheId = in.readString();
        this.weiheName = in.readString();
        this.objectId = in.readString();
        this.objectName = in.readString();
        this.objectType = in.readString();
        this.custName = in.readString();
        this.custId = in.readString();
        this.arrearsAmount = in.readString();
        this.custPhones = in.readString();
        this.subjects = in.readString();
        this.subjectId = in.readString();
        this.subjectName = in.readString();
        this.endMonth = in.readString();
    }

    /**
     * Refills an existing object from a Parcel in the same order and replaces every field. It
     * reads all twenty-six values, so the Parcel must be positioned at the start of a record
     * written by writeToParcel.
     */
    public void readFromParcel(Parcel src) {
        this.sendSmsDate = src.readString();
        this.sendSmsState = src.readString();
        this.reminderType = src.readString();
        this.smsReminderState = src.readString();
        this.isReminder = src.readString();
        this.notReminderReson = src.readString();
        this.notReminderMsg = src.readString();
        this.areaId = src.readString();
        this.areaName = src.readString();
        this.butlerAccount = src.readString();
        this.butlerPhone = src.readString();
        this.butlerName = src.readString();
        this.accountsMobile = src.readString();
        this.weiheId = src.readString();
        this.weiheName = src.readString();
        this.objectId = src.readString();
        this.objectName = src.readString();
        this.objectType = src.readString();
        this.custName = src.readString();
        this.custId = src.readString();
        this.arrearsAmount = src.readString();
        this.custPhones = src.readString();
        this.subjects = src.readString();
        this.subjectId = src.readString();
        this.subjectName = src.readString();
        this.endMonth = src.readString();
    }

    /**
     * Android requires this public static CREATOR field to recreate Parcelable objects, for
     * example from a Bundle or Intent.
     */
    public static final Creator<ButlerSmsBatchCheckEntity> CREATOR = new Creator<ButlerSmsBatchCheckEntity>() {
        @Override
        public ButlerSmsBatchCheckEntity createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor.
            return new ButlerSmsBatchCheckEntity(source);
        }

        @Override
        public ButlerSmsBatchCheckEntity[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new ButlerSmsBatchCheckEntity[size];
        }
    };
}
