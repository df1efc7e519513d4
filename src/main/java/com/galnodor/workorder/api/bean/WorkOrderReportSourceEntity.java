/*
 * Carries one report-source record as mutable fields with a getter and setter per field and no
 * validation, so each value is exactly what a caller or deserializer last set. Most flags are held
 * as String while appScene is a primitive boolean, and toString yields only the description.
 */
package com.galnodor.workorder.api.bean;

/**
 * 工单入口
 */

public class WorkOrderReportSourceEntity {

    private String id;
    /**
     * These scene, enabled and picture flags are plain Strings. Nothing here restricts or parses
     * their values, so any comparison against expected text happens in the callers.
     */
    private String isCustomerScene;
    private String isEmployeeScene;
    private String isEnabled;
    private String picNecessary;
    private String protectionType;
    private String reportDescription;
    /**
     * Primitive int, so an instance whose sort was never set reports 0 rather than null.
     */
    private int sort;
    /**
     * Primitive boolean that defaults to false; its getter uses the is-prefix form isAppScene.
     */
    private boolean appScene;

    public boolean isAppScene() {
        return appScene;
    }

    public void setAppScene(boolean appScene) {
        this.appScene = appScene;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsCustomerScene() {
        return isCustomerScene;
    }

    public void setIsCustomerScene(String isCustomerScene) {
        this.isCustomerScene = isCustomerScene;
    }

    public String getIsEmployeeScene() {
        return isEmployeeScene;
    }

    public void setIsEmployeeScene(String isEmployeeScene) {
        this.isEmployeeScene = isEmployeeScene;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getPicNecessary() {
        return picNecessary;
    }

    public void setPicNecessary(String picNecessary) {
        this.picNecessary = picNecessary;
    }

    public String getProtectionType() {
        return protectionType;
    }

    public void setProtectionType(String protectionType) {
        this.protectionType = protectionType;
    }

    public String getReportDescription() {
        return reportDescription;
    }

    public void setReportDescription(String reportDescription) {
        this.reportDescription = reportDescription;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        // Returns the description field itself, so code that calls toString gets null when no
        // description was set.
        return reportDescription;
    }
}
