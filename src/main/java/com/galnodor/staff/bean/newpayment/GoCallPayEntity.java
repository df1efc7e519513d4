/*
 * Carries the fields for sending a payment reminder: share id, two URLs, an SMS message, object
 * and area names and an amount. All of them are plain strings. Unlike most entities in this
 * package, its getters return the raw fields, so any of them can be null.
 */
package com.galnodor.staff.bean.newpayment;

public class GoCallPayEntity {
    private String shareId;

    private String reminderSmsUrl;
    private String objName;
    private String sendSmsMsg;
    private String areaName;
    private String reminderUrl;
    private String amount;

    /**
     * The amount is returned as stored, possibly null and unparsed.
     */
    public String getAmount() {
        return amount;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getObjName() {
        return objName;
    }

    public String getReminderSmsUrl() {
        // The URL is returned as a raw string. This class does not validate it.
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
