/*
 * Parcelable row model for one account in the list that queryAgingCallDetail returns. It holds the
 * customer, phones and owners, area and weihe, the object and subjects owed, the arrears amount,
 * the butler, message and report text, and payment-habit data. Fields are filled through setters
 * or restored from a Parcel by the protected constructor that CREATOR calls, which must read them
 * in exactly the order writeToParcel writes them. Getters for ids, names and amounts return an
 * empty string for null, while the rest return the raw field, so callers must null-check those.
 */
package com.galnodor.payment.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BatchCallEntity implements Parcelable {

    /**
     * 高概率结果
     */
    public static final int HIGH_PROBABILITY = 1;
    /**
     * 低概率结果
     */
    public static final int LOW_PROBABILITY = 2;

    /**
     * May stay null: getOwners returns it unchanged, and it survives a Parcel round trip as null
     * because writeTypedList writes a -1 length that createTypedArrayList turns back into null.
     */
    private List<ResourceOwner> owners;

    /**
     * Stays 0 unless given through the constructor or setIconStatus, and is parcelled second,
     * right after owners.
     */
    private int iconStatus = 0;

    private String areaId;
    private String areaName;
    private String butlerAccount;
    private String butlerPhone;
    private String butlerName;
    private String weiheId;
    private String weiheName;
    // 业务编号
    private String objectId;
    // 业务描述
    private String objectName;
    // 业务类型
    private String objectType;
    private String custName;
    private String custId;
    // 欠费金额
    private String arrearsAmount;
    private String arrearsAmountConver;
    private String custPhones;
    // 费用名称
    private String subjects;
    // 短信发送状态
    private String isSend;
    // 业务到期时间
    private String endMonth;
    // 业主关系
    private String zjRelation;
    // 催费短信
    private String sendMsg;
    /**
     * False by default and parcelled as a single byte near the end.
     */
    private boolean report;
    //催报内容
    private String reportText;

    /**
     * 缴费习惯
     */
    private String payHabitText;
    /**
     * 最近缴费时间
     */
    private String lastPayDate;
    /**
     * 缴费成功可能性
     */
    private int paySuccessLevel;
    /**
     * 工单背调链接
     */
    private String workOrderPageUrl;

    /**
     * The only public constructor takes just iconStatus, so every other field starts null, false
     * or 0 until its setter runs.
     */
    public BatchCallEntity(int iconStatus) {
        this.iconStatus = iconStatus;
    }

    public String getAreaId() {
        return areaId == null ? "" : areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName == null ? "" : areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getArrearsAmount() {
        return arrearsAmount == null ? "" : arrearsAmount;
    }

    public void setArrearsAmount(String arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    public String getArrearsAmountConver() {
        return arrearsAmountConver == null ? "" : arrearsAmountConver;
    }

    public void setArrearsAmountConver(String arrearsAmountConver) {
        this.arrearsAmountConver = arrearsAmountConver;
    }

    public String getButlerAccount() {
        return butlerAccount == null ? "" : butlerAccount;
    }

    public void setButlerAccount(String butlerAccount) {
        this.butlerAccount = butlerAccount;
    }

    /**
     * butlerName, like butlerPhone, endMonth, lastPayDate, owners, payHabitText, reportText,
     * sendMsg, workOrderPageUrl and zjRelation, is returned as stored and may be null.
     */
    public String getButlerName() {
        return butlerName;
    }

    public void setButlerName(String butlerName) {
        this.butlerName = butlerName;
    }

    public String getButlerPhone() {
        return butlerPhone;
    }

    public void setButlerPhone(String butlerPhone) {
        this.butlerPhone = butlerPhone;
    }

    public String getCustId() {
        return custId == null ? "" : custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName == null ? "" : custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustPhones() {
        return custPhones == null ? "" : custPhones;
    }

    public void setCustPhones(String custPhones) {
        this.custPhones = custPhones;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public int getIconStatus() {
        return iconStatus;
    }

    public void setIconStatus(int iconStatus) {
        this.iconStatus = iconStatus;
    }

    /**
     * isSend is held as text, not a boolean, and comes back as an empty string when unset.
     */
    public String getIsSend() {
        return isSend == null ? "" : isSend;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }

    public String getLastPayDate() {
        return lastPayDate;
    }

    public void setLastPayDate(String lastPayDate) {
        this.lastPayDate = lastPayDate;
    }

    public String getObjectId() {
        return objectId == null ? "" : objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectName() {
        return objectName == null ? "" : objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getObjectType() {
        return objectType == null ? "" : objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public List<ResourceOwner> getOwners() {
        return owners;
    }

    public void setOwners(List<ResourceOwner> owners) {
        this.owners = owners;
    }

    public String getPayHabitText() {
        return payHabitText;
    }

    public void setPayHabitText(String payHabitText) {
        this.payHabitText = payHabitText;
    }

    /**
     * Returns the raw int. An instance never given a level holds 0, which equals neither
     * HIGH_PROBABILITY (1) nor LOW_PROBABILITY (2), so comparisons against those constants match
     * neither for it.
     */
    public int getPaySuccessLevel() {
        return paySuccessLevel;
    }

    public void setPaySuccessLevel(int paySuccessLevel) {
        this.paySuccessLevel = paySuccessLevel;
    }

    public String getReportText() {
        return reportText;
    }

    public void setReportText(String reportText) {
        this.reportText = reportText;
    }

    public String getSendMsg() {
        return sendMsg;
    }

    public void setSendMsg(String sendMsg) {
        this.sendMsg = sendMsg;
    }

    public String getSubjects() {
        return subjects == null ? "" : subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public String getWeiheId() {
        return weiheId == null ? "" : weiheId;
    }

    public void setWeiheId(String weiheId) {
        this.weiheId = weiheId;
    }

    public String getWeiheName() {
        return weiheName == null ? "" : weiheName;
    }

    public void setWeiheName(String weiheName) {
        this.weiheName = weiheName;
    }

    public String getWorkOrderPageUrl() {
        return workOrderPageUrl;
    }

    public void setWorkOrderPageUrl(String workOrderPageUrl) {
        this.workOrderPageUrl = workOrderPageUrl;
    }

    public String getZjRelation() {
        return zjRelation;
    }

    public void setZjRelation(String zjRelation) {
        this.zjRelation = zjRelation;
    }

    public boolean isReport() {
        return report;
    }

    public void setReport(boolean report) {
        this.report = report;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes owners first, then iconStatus, then the strings in a fixed sequence, then report as a
     * byte and paySuccessLevel last. The protected constructor reads them back in the same
     * sequence with no field tags. Adding, removing or reordering a field here without the same
     * change there shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each ResourceOwner is written by its own writeToParcel and read back by
        // ResourceOwner.CREATOR, so those two must also stay in step.
        dest.writeTypedList(this.owners);
        dest.writeInt(this.iconStatus);
        dest.writeString(this.areaId);
        dest.writeString(this.areaName);
        dest.writeString(this.butlerAccount);
        dest.writeString(this.butlerPhone);
        dest.writeString(this.butlerName);
        dest.writeString(this.weiheId);
        dest.writeString(this.weiheName);
        dest.writeString(this.objectId);
        dest.writeString(this.objectName);
        dest.writeString(this.objectType);
        dest.writeString(this.custName);
        dest.writeString(this.custId);
        dest.writeString(this.arrearsAmount);
        dest.writeString(this.arrearsAmountConver);
        dest.writeString(this.custPhones);
        dest.writeString(this.subjects);
        dest.writeString(this.isSend);
        dest.writeString(this.endMonth);
        dest.writeString(this.zjRelation);
        dest.writeString(this.sendMsg);
        dest.writeString(this.reportText);
        dest.writeString(this.payHabitText);
        dest.writeString(this.lastPayDate);
        dest.writeString(this.workOrderPageUrl);
        // True becomes byte 1 and false byte 0, and the constructor maps any nonzero byte back to
        // true.
        dest.writeByte(this.report ? (byte) 1 : (byte) 0);
        dest.writeInt(this.paySuccessLevel);
    }

    /**
     * Rebuilds an instance field by field. A null string written with writeString is read back as
     * null, so the getters' empty-string fallbacks still apply after the round trip.
     */
    protected BatchCallEntity(Parcel in) {
        this.owners = in.createTypedArrayList(ResourceOwner.CREATOR);
        this.iconStatus = in.readInt();
        this.areaId = in.readString();
        this.areaName = in.readString();
        this.butlerAccount = in.readString();
        this.butlerPhone = in.readString();
        this.butlerName = in.readString();
        this.weiheId = in.readString();
        this.weiheName = in.readString();
        this.objectId = in.readString();
        this.objectName = in.readString();
        this.objectType = in.readString();
        this.custName = in.readString();
        this.custId = in.readString();
        this.arrearsAmount = in.readString();
        this.arrearsAmountConver = in.readString();
        this.custPhones = in.readString();
        this.subjects = in.readString();
        this.isSend = in.readString();
        this.endMonth = in.readString();
        this.zjRelation = in.readString();
        this.sendMsg = in.readString();
        this.reportText = in.readString();
        this.payHabitText = in.readString();
        this.lastPayDate = in.readString();
        this.workOrderPageUrl = in.readString();
        this.report = in.readByte() != 0;
        this.paySuccessLevel = in.readInt();
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling. It uses createFromParcel
     * for single objects and newArray for arrays, which only allocates an empty array of the given
     * size.
     */
    public static final Creator<BatchCallEntity> CREATOR = new Creator<BatchCallEntity>() {
        @Override
        public BatchCallEntity createFromParcel(Parcel source) {
            return new BatchCallEntity(source);
        }

        @Override
        public BatchCallEntity[] newArray(int size) {
            return new BatchCallEntity[size];
        }
    };
}
