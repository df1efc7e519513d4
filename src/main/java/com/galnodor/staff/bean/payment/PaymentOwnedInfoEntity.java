/*
 * Describes one object in an overdue-fee SMS group, as held in DatasEntity's datas list: its id,
 * name and type, the fee amount, reminder and SMS states and dates, and its
 * PaymentHouseOwnerEntity contacts. Besides the string fields named after the sample keys, it
 * keeps isSend, checkboxVisibile, clickCheck and notReminderMsg, which are not sample keys and
 * hold item state the caller sets. All members are plain accessors; only the srcYrEnclosureId and
 * whId getters put an empty string in place of null.
 */
package com.galnodor.staff.bean.payment;

import java.io.Serializable;
import java.util.List;

/**
 * description 物业费催缴短信发送绑定信息Entity
 */
public class PaymentOwnedInfoEntity implements Serializable {

    /**
     * feeAmount : 1000
     * custDatas : []
     * objId : 40250861
     * sendSmsState : Unable
     * objName : A区1栋1单元1101
     * reminderType : Building
     * sendSmsDate : 2017-08-29
     * isReminder : Y
     * objType : Building
     * notReminderReson : Released
     * smsReminderState : Success
     * srcYrEnclosureId : 0000
     * whId : 0001
     */

    private String feeAmount;
    /**
     * Every sample-key value is held as a String, including feeAmount and sendSmsDate, so any
     * arithmetic or date comparison needs the caller to parse it first.
     */
    private String objId;
    private String sendSmsState;
    private String objName;
    private String reminderType;
    private String sendSmsDate;
    private String isReminder;
    private String objType;
    private String notReminderReson;
    /**
     * 发送短信状态
     */
    private String smsReminderState;
    private String srcYrEnclosureId;
    private String whId;

    /**
     * Unlike the other booleans, this one starts true, so an item counts as sendable until
     * setSend(false) is called; its accessors are isSend() and setSend.
     */
    private boolean isSend = true;
    /**
     * Defaults to false, as clickCheck below does.
     */
    private boolean checkboxVisibile;
    /**
     * 当前item是否选中
     */
    private boolean clickCheck;
    /**
     * 不能提醒理由
     */
    private String notReminderMsg;
    /**
     * Contacts tied to this object; the field is null until setCustDatas is called, and the list
     * passed in is stored without copying.
     */
    private List<PaymentHouseOwnerEntity> custDatas;

    public List<PaymentHouseOwnerEntity> getCustDatas() {
        return custDatas;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public String getIsReminder() {
        return isReminder;
    }

    public String getNotReminderMsg() {
        return notReminderMsg;
    }

    public String getNotReminderReson() {
        return notReminderReson;
    }

    public String getObjId() {
        return objId;
    }

    public String getObjName() {
        return objName;
    }

    public String getObjType() {
        return objType;
    }

    public String getReminderType() {
        return reminderType;
    }

    public String getSendSmsDate() {
        return sendSmsDate;
    }

    public String getSendSmsState() {
        return sendSmsState;
    }

    public String getSmsReminderState() {
        return smsReminderState;
    }

    /**
     * Returns an empty string in place of null, so the id can be concatenated or compared
     * directly; getWhId below does the same, while the other getters pass null through.
     */
    public String getSrcYrEnclosureId() {
        return srcYrEnclosureId == null ? "" : srcYrEnclosureId;
    }

    public String getWhId() {
        return whId == null ? "" : whId;
    }

    public boolean isCheckboxVisibile() {
        return checkboxVisibile;
    }

    public boolean isClickCheck() {
        return clickCheck;
    }

    public boolean isSend() {
        return isSend;
    }

    public void setCheckboxVisibile(boolean checkboxVisibile) {
        this.checkboxVisibile = checkboxVisibile;
    }

    public void setClickCheck(boolean clickCheck) {
        this.clickCheck = clickCheck;
    }

    public void setCustDatas(List<PaymentHouseOwnerEntity> custDatas) {
        this.custDatas = custDatas;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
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

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public void setReminderType(String reminderType) {
        this.reminderType = reminderType;
    }

    public void setSend(boolean send) {
        isSend = send;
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

    public void setSrcYrEnclosureId(String srcYrEnclosureId) {
        this.srcYrEnclosureId = srcYrEnclosureId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }
}
