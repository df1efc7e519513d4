/*
 * Stores the ranking factors of one work order as a serializable set of private fields with plain
 * getter and setter pairs and no logic of its own. Flags such as bad review, timeouts, upgrade and
 * close are Strings, and counts are nullable Integers, so callers decide how the text is read and
 * how a missing count is treated. WorkOrderBaseInfoEntity holds one instance per record.
 */
package com.galnodor.staff.bean.workorder;

import java.io.Serializable;

/**
 * Serializable with no declared serial version, so the JVM derives one from the class shape;
 * adding, removing or retyping a field makes earlier serialized copies unreadable.
 */
public class StatisticRankingFactor implements Serializable {
    /**
     * 不良评价
     */
    private String isBadReview;

    /**
     * 催办次数
     */
    private Integer urgeNumber;

    /**
     * 回访次数
     */
    private Integer returnVisitNumber;

    /**
     * 安排
     * 响应时间是否超时
     */
    private String responseTimeout;

    /**
     * 安排
     * 接派单时限
     */
    private String dispatchTimeout;

    /**
     * 安排
     * 完成时限
     */
    private String completionTimeout;

    /**
     * 安排
     * 是否升级
     */
    private String isUpgrade;

    /**
     * 客户等级
     */
    private String customerLevel;

    /**
     * 转派
     * 回复及时性（是否超时）
     */
    private String followUpTimeout;

    /**
     * 转派
     * 内部转派次数
     */
    private Integer internalTransferNumber;

    /**
     * 转派
     * 打回次数
     */
    private Integer returnNumber;

    /**
     * 结单
     * 是否关闭
     */
    private String isClose;

    /**
     * 版本号
     */
    private String version;

    /**
     * Returns the stored text unchanged; nothing here parses it, and it is null until
     * setCompletionTimeout is called.
     */
    public String getCompletionTimeout() {
        return completionTimeout;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public String getDispatchTimeout() {
        return dispatchTimeout;
    }

    public String getFollowUpTimeout() {
        return followUpTimeout;
    }

    /**
     * Returns a nullable Integer; assigning it straight to an int throws NullPointerException when
     * the count was never set, so check for null before doing arithmetic.
     */
    public Integer getInternalTransferNumber() {
        return internalTransferNumber;
    }

    /**
     * Despite the is-prefix this returns a String, not a boolean, so callers compare text rather
     * than test truth.
     */
    public String getIsBadReview() {
        return isBadReview;
    }

    public String getIsClose() {
        return isClose;
    }

    public String getIsUpgrade() {
        return isUpgrade;
    }

    public String getResponseTimeout() {
        return responseTimeout;
    }

    public Integer getReturnNumber() {
        return returnNumber;
    }

    public Integer getReturnVisitNumber() {
        return returnVisitNumber;
    }

    public Integer getUrgeNumber() {
        return urgeNumber;
    }

    /**
     * Kept as a String here, while WorkOrderBaseInfoEntity keeps its own version as an int, so
     * moving a value between them needs parsing or formatting.
     */
    public String getVersion() {
        return version;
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

    /**
     * Accepts null, which clears the count rather than setting it to zero.
     */
    public void setUrgeNumber(Integer urgeNumber) {
        this.urgeNumber = urgeNumber;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
