/*
 * Pairs a space id with a scan time as a plain bean; the no-argument constructor leaves the id
 * null and the time 0, to be filled by the setters.
 */
package com.aldevia.device_manage.ui.task.model;

public class SpaceScanRecord {
    private String spaceId;
    private long scanTime;

    public SpaceScanRecord() {
    }

    public long getScanTime() {
        return scanTime;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setScanTime(long scanTime) {
        this.scanTime = scanTime;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public SpaceScanRecord(String spaceId, long scanTime) {
        this.spaceId = spaceId;
        this.scanTime = scanTime;
    }
}
