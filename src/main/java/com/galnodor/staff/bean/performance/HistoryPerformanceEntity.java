/*
 * Holds one record of past monthly performance, filled from JSON through Gson's @SerializedName
 * keys and read back through plain getters and setters. Every figure except the ranking stays a
 * string, so callers have to parse or format scores and rates themselves.
 */
package com.galnodor.staff.bean.performance;

import com.google.gson.annotations.SerializedName;

/**
 * The getters return fields exactly as they were parsed, and a key missing from the JSON leaves
 * its String field null.
 */
public class HistoryPerformanceEntity {

    /**
     * Each annotation value spells out the JSON key, so a field can be renamed in Java without
     * breaking parsing, but changing the annotation string changes the key that is read.
     */
    @SerializedName("complainFollowApproveRate")
    private String complainFollowApproveRate;
    @SerializedName("lockMonth")
    private String lockMonth;
    /**
     * Gson sets no value on a primitive when the key is missing or null, so this stays 0 in that
     * case, and 0 cannot be told apart from a real ranking of 0.
     */
    @SerializedName("monthRanking")
    private int monthRanking;
    /**
     * The score is kept as the raw text from the server, so no rounding or numeric check happens
     * here.
     */
    @SerializedName("monthScore")
    private String monthScore;
    @SerializedName("monthState")
    private String monthState;
    /**
     * The three rateColl fields and the two complaint-rate fields keep their values as text, so
     * any percent sign or decimal format arrives exactly as the server sent it.
     */
    @SerializedName("rateCollClearPerfm")
    private String rateCollClearPerfm;
    @SerializedName("rateCollPerfm")
    private String rateCollPerfm;
    @SerializedName("rateCollYear")
    private String rateCollYear;
    @SerializedName("reportComplainFinishRate")
    private String reportComplainFinishRate;

    public String getComplainFollowApproveRate() {
        return complainFollowApproveRate;
    }

    public String getLockMonth() {
        return lockMonth;
    }

    public int getMonthRanking() {
        return monthRanking;
    }

    public String getMonthScore() {
        return monthScore;
    }

    public String getMonthState() {
        return monthState;
    }

    public String getRateCollClearPerfm() {
        return rateCollClearPerfm;
    }

    public String getRateCollPerfm() {
        return rateCollPerfm;
    }

    public String getRateCollYear() {
        return rateCollYear;
    }

    public String getReportComplainFinishRate() {
        return reportComplainFinishRate;
    }

    public void setComplainFollowApproveRate(String complainFollowApproveRate) {
        this.complainFollowApproveRate = complainFollowApproveRate;
    }

    public void setLockMonth(String lockMonth) {
        this.lockMonth = lockMonth;
    }

    public void setMonthRanking(int monthRanking) {
        this.monthRanking = monthRanking;
    }

    public void setMonthScore(String monthScore) {
        this.monthScore = monthScore;
    }

    public void setMonthState(String monthState) {
        this.monthState = monthState;
    }

    public void setRateCollClearPerfm(String rateCollClearPerfm) {
        this.rateCollClearPerfm = rateCollClearPerfm;
    }

    public void setRateCollPerfm(String rateCollPerfm) {
        this.rateCollPerfm = rateCollPerfm;
    }

    public void setRateCollYear(String rateCollYear) {
        this.rateCollYear = rateCollYear;
    }

    public void setReportComplainFinishRate(String reportComplainFinishRate) {
        this.reportComplainFinishRate = reportComplainFinishRate;
    }

    /**
     * Quotes every string field but leaves monthRanking unquoted, so a null string prints as
     * 'null' with quotes and a missing ranking prints as 0.
     */
    @Override
    public String toString() {
        return "HistoryPerformanceEntity{" +
                "complainFollowApproveRate='" + complainFollowApproveRate + '\'' +
                ", lockMonth='" + lockMonth + '\'' +
                ", monthRanking=" + monthRanking +
                ", monthScore='" + monthScore + '\'' +
                ", monthState='" + monthState + '\'' +
                ", rateCollClearPerfm='" + rateCollClearPerfm + '\'' +
                ", rateCollPerfm='" + rateCollPerfm + '\'' +
                ", rateCollYear='" + rateCollYear + '\'' +
                ", reportComplainFinishRate='" + reportComplainFinishRate + '\'' +
                '}';
    }
}
