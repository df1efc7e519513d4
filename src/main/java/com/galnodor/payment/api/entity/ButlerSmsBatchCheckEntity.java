/*
 * Carries one record from a batch check of reminder SMS history: send date and state, reminder
 * type and outcome, the reason when no reminder was sent, and area, account, object, customer,
 * arrears and fee-subject fields, all held as strings. It is a Parcelable, so it can be passed
 * between Android components. writeToParcel writes the twenty-six fields in a fixed order. The
 * Parcel constructor (used by CREATOR) and readFromParcel read them back in that same order. Most
 * getters turn a null field into "", and getEndMonth is the only one that returns its field as
 * stored.
 */
package com.galnodor.payment.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description:管家提醒短信历史批量检测 实体管家存储表
 */
public class ButlerSmsBatchCheckEntity implements Parcelable {
    /**
     * 何时发的短信
     */
    private String sendSmsDate;

    /**
     * Null becomes "", so a freshly constructed entity returns "" here. Every getter down to
     * getSubjectName follows the same pattern.
     */
    public String getSendSmsDate() {
        if (sendSmsDate == null) {
            return "";
        }
        return sendSmsDate;
    }

    public void setSendSmsDate(String sendSmsDate) {
        this.sendSmsDate = sendSmsDate;
    }

    /**
     * 发送短信状态
     */
    private String sendSmsState;

    public String getSendSmsState() {
        if (sendSmsState == null) {
            return "";
        }
        return sendSmsState;
    }

    public void setSendSmsState(String sendSmsState) {
        this.sendSmsState = sendSmsState;
    }

    /**
     * 提醒类型
     */
    private String reminderType;

    public String getReminderType() {
        if (reminderType == null) {
            return "";
        }
        return reminderType;
    }

    public void setReminderType(String reminderType) {
        this.reminderType = reminderType;
    }

    /**
     * 短信提醒状态
     */
    private String smsReminderState;

    public String getSmsReminderState() {
        if (smsReminderState == null) {
            return "";
        }
        return smsReminderState;
    }

    public void setSmsReminderState(String smsReminderState) {
        this.smsReminderState = smsReminderState;
    }

    /**
     * 是否已提醒
     */
    private String isReminder;

    public String getIsReminder() {
        if (isReminder == null) {
            return "";
        }
        return isReminder;
    }

    public void setIsReminder(String isReminder) {
        this.isReminder = isReminder;
    }

    /**
     * 未提醒或提醒失败的原因
     */
    private String notReminderReson;

    public String getNotReminderReson() {
        if (notReminderReson == null) {
            return "";
        }
        return notReminderReson;
    }

    public void setNotReminderReson(String notReminderReson) {
        this.notReminderReson = notReminderReson;
    }

    /**
     * Parcelled seventh, directly after notReminderReson. Its getter also maps null to "".
     */
    private String notReminderMsg;

    public String getNotReminderMsg() {
        if (notReminderMsg == null) {
            return "";
        }
        return notReminderMsg;
    }

    public void setNotReminderMsg(String notReminderMsg) {
        this.notReminderMsg = notReminderMsg;
    }

    /**
     * 返回的管家事件所在位置id
     */
    private String areaId;

    public String getAreaId() {
        if (areaId == null) {
            return "";
        }
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * 返回的管家事件所在位置名称
     */
    private String areaName;

    public String getAreaName() {
        if (areaName == null) {
            return "";
        }
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * 当前提醒任务的管家工号
     */
    private String butlerAccount;

    public String getButlerAccount() {
        if (butlerAccount == null) {
            return "";
        }
        return butlerAccount;
    }

    public void setButlerAccount(String butlerAccount) {
        this.butlerAccount = butlerAccount;
    }

    /**
     * Parcelled eleventh, between butlerAccount and butlerName.
     */
    private String butlerPhone;

    public String getButlerPhone() {
        if (butlerPhone == null) {
            return "";
        }
        return butlerPhone;
    }

    public void setButlerPhone(String butlerPhone) {
        this.butlerPhone = butlerPhone;
    }

    private String butlerName;

    public String getButlerName() {
        if (butlerName == null) {
            return "";
        }
        return butlerName;
    }

    public void setButlerName(String butlerName) {
        this.butlerName = butlerName;
    }

    /**
     * Parcelled thirteenth, just before weiheId.
     */
    private String accountsMobile;

    public String getAccountsMobile() {
        if (accountsMobile == null) {
            return "";
        }
        return accountsMobile;
    }

    public void setAccountsMobile(String accountsMobile) {
        this.accountsMobile = accountsMobile;
    }

    /**
     * 微合id
     */
    private String weiheId;

    public String getWeiheId() {
        if (weiheId == null) {
            return "";
        }
        return weiheId;
    }

    public void setWeiheId(String weiheId) {
        this.weiheId = weiheId;
    }

    /**
     * 微合名称
     */
    private String weiheName;

    public String getWeiheName() {
        if (weiheName == null) {
            return "";
        }
        return weiheName;
    }

    public void setWeiheName(String weiheName) {
        this.weiheName = weiheName;
    }

    /**
     * 对象ID
     */
    private String objectId;

    public String getObjectId() {
        if (objectId == null) {
            return "";
        }
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * 对象名称
     */
    private String objectName;

    public String getObjectName() {
        if (objectName == null) {
            return "";
        }
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /**
     * 对象类型
     */
    private String objectType;

    public String getObjectType() {
        if (objectType == null) {
            return "";
        }
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    /**
     * 客户名称
     */
    private String custName;

    public String getCustName() {
        if (custName == null) {
            return "";
        }
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * 客户id
     */
    private String custId;

    public String getCustId() {
        if (custId == null) {
            return "";
        }
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * 欠费信息
     */
    private String arrearsAmount;

    public String getArrearsAmount() {
        if (arrearsAmount == null) {
            return "";
        }
        return arrearsAmount;
    }

    public void setArrearsAmount(String arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    /**
     * 客户手机号
     */
    private String custPhones;

    public String getCustPhones() {
        if (custPhones == null) {
            return "";
        }
        return custPhones;
    }

    public void setCustPhones(String custPhones) {
        this.custPhones = custPhones;
    }

    /**
     * Parcelled twenty-third, directly before subjectId.
     */
    private String subjects;

    public String getSubjects() {
        if (subjects == null) {
            return "";
        }
        return subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    /**
     * 费用科目id
     */
    private String subjectId;

    public String getSubjectId() {
        if (subjectId == null) {
            return "";
        }
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * 费用科目名称
     */
    private String subjectName;

    public String getSubjectName() {
        if (subjectName == null) {
            return "";
        }
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * 费用截至月
     */
    private String endMonth;

    /**
     * Unlike the other getters, this returns the field as stored, so a missing end month comes
     * back as null rather than "".
     */
    public String getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    /**
     * Returns 0, which tells Android that the parcel holds no file descriptors. Only plain strings
     * are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twenty-six fields as strings in declaration order, and flags is not used. The
     * Parcel constructor and readFromParcel must read them in exactly this order. A new field has
     * to go into the same position in all three methods. Otherwise every later value shifts into
     * the wrong field with no error, because all the values are strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields rather than the getters, so a null field stays null after the
        // round trip instead of becoming "".
        dest.writeString(this.sendSmsDate);
        dest.writeString(this.sendSmsState);
        dest.writeString(this.reminderType);
        dest.writeString(this.smsReminderState);
        dest.writeString(this.isReminder);
        dest.writeString(this.notReminderReson);
        dest.writeString(this.notReminderMsg);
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
        // Last entry in the layout. Any new field appended here must also be read last in both
        // readers.
        dest.writeString(this.endMonth);
    }

    /**
     * Overwrites every field of an existing instance from the parcel's current read position, in
     * the same order that writeToParcel uses. CREATOR does not call it, because it builds new
     * instances through the protected constructor instead.
     */
    public void readFromParcel(Parcel source) {
        this.sendSmsDate = source.readString();
        this.sendSmsState = source.readString();
        this.reminderType = source.readString();
        this.smsReminderState = source.readString();
        this.isReminder = source.readString();
        this.notReminderReson = source.readString();
        this.notReminderMsg = source.readString();
        this.areaId = source.readString();
        this.areaName = source.readString();
        this.butlerAccount = source.readString();
        this.butlerPhone = source.readString();
        this.butlerName = source.readString();
        this.accountsMobile = source.readString();
        this.weiheId = source.readString();
        this.weiheName = source.readString();
        this.objectId = source.readString();
        this.objectName = source.readString();
        this.objectType = source.readString();
        this.custName = source.readString();
        this.custId = source.readString();
        this.arrearsAmount = source.readString();
        this.custPhones = source.readString();
        this.subjects = source.readString();
        this.subjectId = source.readString();
        this.subjectName = source.readString();
        this.endMonth = source.readString();
    }

    /**
     * Leaves every field null. The getters then report "" for all fields except endMonth, which
     * reports null.
     */
    public ButlerSmsBatchCheckEntity() {
    }

    /**
     * Rebuilds an instance field by field from a parcel written by writeToParcel. It reads strings
     * in the identical order, so the nth string read always lands in the nth declared field.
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
     * Android looks up this public static field by name to rebuild instances from a Parcel.
     * createFromParcel delegates to the protected constructor, which does the actual field reads.
     */
    public static final Creator<ButlerSmsBatchCheckEntity> CREATOR = new Creator<ButlerSmsBatchCheckEntity>() {
        @Override
        public ButlerSmsBatchCheckEntity createFromParcel(Parcel source) {
            return new ButlerSmsBatchCheckEntity(source);
        }

        @Override
        public ButlerSmsBatchCheckEntity[] newArray(int size) {
            // Returns an array of the requested length with every slot null, ready for Android to
            // fill when it unparcels typed arrays.
            return new ButlerSmsBatchCheckEntity[size];
        }
    };
}
