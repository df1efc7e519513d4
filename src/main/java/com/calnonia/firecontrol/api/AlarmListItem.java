package com.calnonia.firecontrol.api;

/**
 * An alarm after it was assigned: its new status, its id and its system category, which the
 * screens use to open its handling.
 */
public class AlarmListItem {

    private final int status;
    private final int id;
    private final int systemCategory;

    public AlarmListItem(int status, int id, int systemCategory) {
        this.status = status;
        this.id = id;
        this.systemCategory = systemCategory;
    }

    public int getStatus() {
        return status;
    }

    public int getId() {
        return id;
    }

    public int getSystemCategory() {
        return systemCategory;
    }
}
