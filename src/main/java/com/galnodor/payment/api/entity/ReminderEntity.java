/*
 * Serializable pair of code and day strings with a checked flag. The constructor requires both
 * strings, and the getters return "" for null.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;

public class ReminderEntity implements Serializable {
    private String code;
    private String day;
    /**
     * Starts true for every new instance, so callers that need an unchecked item must call
     * setChecked(false).
     */
    private boolean isChecked = true;

    public ReminderEntity(String code, String day) {
        this.code = code;
        this.day = day;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getDay() {
        return day == null ? "" : day;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
