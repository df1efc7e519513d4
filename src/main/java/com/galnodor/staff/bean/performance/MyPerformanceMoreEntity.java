/*
 * Holds one member's monthly summary together with its "targets" list, parsed by Gson through
 * explicit @SerializedName keys. It has only getters and setters, with no parcelling and no checks
 * on the values.
 */
package com.galnodor.staff.bean.performance;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyPerformanceMoreEntity {

    @SerializedName("account")
    private String account;
    @SerializedName("currentMonth")
    private String currentMonth;
    @SerializedName("memberName")
    private String memberName;
    /**
     * The score and its state stay as server text, so comparing them or doing math on them is left
     * to callers.
     */
    @SerializedName("monthScore")
    private String monthScore;
    @SerializedName("monthState")
    private String monthState;
    /**
     * The list holds whatever elements the JSON "targets" array contains, and it stays null if
     * that key is missing.
     */
    @SerializedName("targets")
    private List<PerformanceTypesEntity> targets;

    public String getAccount() {
        return account;
    }

    public String getCurrentMonth() {
        return currentMonth;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMonthScore() {
        return monthScore;
    }

    public String getMonthState() {
        return monthState;
    }

    public List<PerformanceTypesEntity> getTargets() {
        return targets;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMonthScore(String monthScore) {
        this.monthScore = monthScore;
    }

    public void setMonthState(String monthState) {
        this.monthState = monthState;
    }

    public void setTargets(List<PerformanceTypesEntity> targets) {
        this.targets = targets;
    }

    @Override
    public String toString() {
        // Prints the fields in its own order, which differs from the order the fields are
        // declared.
        return "MyPerformanceMoreEntity{" +
                "account='" + account + '\'' +
                ", memberName='" + memberName + '\'' +
                ", currentMonth='" + currentMonth + '\'' +
                ", monthScore='" + monthScore + '\'' +
                ", targets=" + targets +
                '}';
    }

}
