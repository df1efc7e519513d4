/*
 * Carries an alarm event id, its system category and a review result with a note, and returns the
 * alarmEventCheck path from getUrlAction; an unset note reads as an empty string.
 */
package com.calnonia.firecontrol.api;

/**
 * 告警事件审核
 */
public class AlarmEventCheckRequest extends FirePostRequest {

    private String checkNote;
    /**
     * checkResult is an int here, whereas AlarmDetailResponse keeps it as a String and gives the
     * confirmed text only for exactly "1".
     */
    private int checkResult;
    private int id;
    private int systemCategory;

    public String getCheckNote() {
        return checkNote == null ? "" : checkNote;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public int getId() {
        return id;
    }

    public int getSystemCategory() {
        return systemCategory;
    }

    public void setCheckNote(String checkNote) {
        this.checkNote = checkNote;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSystemCategory(int systemCategory) {
        this.systemCategory = systemCategory;
    }

    @Override
    public String getUrlAction() {
        return "/alarm/app/alarmEvent/alarmEventCheck";
    }
}
