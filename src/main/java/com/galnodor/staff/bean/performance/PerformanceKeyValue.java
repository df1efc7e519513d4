package com.galnodor.staff.bean.performance;

/**
 * One item of a performance group: its name and its value, as the detail lists show them.
 */
public class PerformanceKeyValue {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
