/*
 * Holds thirteen String fields: two amounts, an order number, a guid, a QR code link with its
 * expiry, a separate expiry date, two reminder links, an SMS message text, a share id, and area
 * and object names. Each is set and read through plain accessors with no defaults, so unset ones
 * read as null.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;

public class GoCallPayEntity implements Serializable {
    /**
     * amount and fldAmount are stored independently, and nothing here keeps them equal. Code that
     * shows or sends an amount must pick the field it means.
     */
    private String amount;
    private String areaName;
    /**
     * expireDate and fldQrCodeExpireDate are also separate, and both are raw text that is never
     * parsed here.
     */
    private String expireDate;
    private String fldAmount;
    private String fldGuid;
    private String fldOrderNo;
    private String fldQrCodeExpireDate;
    private String fldQrcodeUrl;
    private String objName;
    /**
     * reminderSmsUrl and reminderUrl are two distinct values, and setting one does not fill the
     * other.
     */
    private String reminderSmsUrl;
    private String reminderUrl;
    private String sendSmsMsg;
    private String shareId;

    public String getAmount() {
        return amount;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getFldAmount() {
        return fldAmount;
    }

    public String getFldGuid() {
        return fldGuid;
    }

    public String getFldOrderNo() {
        return fldOrderNo;
    }

    public String getFldQrCodeExpireDate() {
        return fldQrCodeExpireDate;
    }

    public String getFldQrcodeUrl() {
        return fldQrcodeUrl;
    }

    public String getObjName() {
        return objName;
    }

    public String getReminderSmsUrl() {
        return reminderSmsUrl;
    }

    public String getReminderUrl() {
        return reminderUrl;
    }

    public String getSendSmsMsg() {
        return sendSmsMsg;
    }

    public String getShareId() {
        return shareId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setFldAmount(String fldAmount) {
        this.fldAmount = fldAmount;
    }

    public void setFldGuid(String fldGuid) {
        this.fldGuid = fldGuid;
    }

    public void setFldOrderNo(String fldOrderNo) {
        this.fldOrderNo = fldOrderNo;
    }

    public void setFldQrCodeExpireDate(String fldQrCodeExpireDate) {
        this.fldQrCodeExpireDate = fldQrCodeExpireDate;
    }

    public void setFldQrcodeUrl(String fldQrcodeUrl) {
        this.fldQrcodeUrl = fldQrcodeUrl;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setReminderSmsUrl(String reminderSmsUrl) {
        this.reminderSmsUrl = reminderSmsUrl;
    }

    public void setReminderUrl(String reminderUrl) {
        this.reminderUrl = reminderUrl;
    }

    public void setSendSmsMsg(String sendSmsMsg) {
        this.sendSmsMsg = sendSmsMsg;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
