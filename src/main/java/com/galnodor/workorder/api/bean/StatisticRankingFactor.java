/*
 * Holds a flat set of values attached to a work order, with no logic beyond getters and setters
 * that read and write the fields unchanged. Timeout values and the is-prefixed flags are kept as
 * strings and the counts as boxed Integers, so nothing here parses, checks or defaults them.
 * WorkOrderBaseInfoEntity carries one of these through its statisticRankingFactor field and is
 * serialized along with it.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

public class StatisticRankingFactor implements Serializable {
    private String completionTimeout;
    private String customerLevel;
    private String dispatchTimeout;
    private String followUpTimeout;
    /**
     * The four count fields are Integer rather than int, so they start as null and stay null until
     * set; a caller that unboxes one into an int before it is set gets a NullPointerException.
     */
    private Integer internalTransferNumber;
    /**
     * The three is-prefixed flags are free strings: any value, including null or an empty string,
     * is stored as given and nothing maps them to true or false.
     */
    private String isBadReview;
    private String isClose;
    private String isUpgrade;
    private String responseTimeout;
    private Integer returnNumber;
    private Integer returnVisitNumber;
    private Integer urgeNumber;
    /**
     * This version is a String, while WorkOrderBaseInfoEntity keeps its own version as an int; the
     * two are separate fields and nothing here keeps them in step.
     */
    private String version;

    public String getCompletionTimeout() {
        return this.completionTimeout;
    }

    public String getCustomerLevel() {
        return this.customerLevel;
    }

    public String getDispatchTimeout() {
        return this.dispatchTimeout;
    }

    public String getFollowUpTimeout() {
        return this.followUpTimeout;
    }

    public Integer getInternalTransferNumber() {
        return this.internalTransferNumber;
    }

    public String getIsBadReview() {
        return this.isBadReview;
    }

    public String getIsClose() {
        return this.isClose;
    }

    public String getIsUpgrade() {
        return this.isUpgrade;
    }

    public String getResponseTimeout() {
        return this.responseTimeout;
    }

    public Integer getReturnNumber() {
        return this.returnNumber;
    }

    public Integer getReturnVisitNumber() {
        return this.returnVisitNumber;
    }

    public Integer getUrgeNumber() {
        return this.urgeNumber;
    }

    public String getVersion() {
        return this.version;
    }

    public void setCompletionTimeout(String completionTimeout) {
        this.completionTimeout = completionTimeout;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public void setDispatchTimeout(String dispatchTimeout) {
        this.dispatchTimeout = dispatchTimeout;
    }

    public void setFollowUpTimeout(String followUpTimeout) {
        this.followUpTimeout = followUpTimeout;
    }

    public void setInternalTransferNumber(Integer internalTransferNumber) {
        this.internalTransferNumber = internalTransferNumber;
    }

    public void setIsBadReview(String isBadReview) {
        this.isBadReview = isBadReview;
    }

    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }

    public void setIsUpgrade(String isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public void setResponseTimeout(String responseTimeout) {
        this.responseTimeout = responseTimeout;
    }

    public void setReturnNumber(Integer returnNumber) {
        this.returnNumber = returnNumber;
    }

    public void setReturnVisitNumber(Integer returnVisitNumber) {
        this.returnVisitNumber = returnVisitNumber;
    }

    public void setUrgeNumber(Integer urgeNumber) {
        this.urgeNumber = urgeNumber;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
