package com.aldevia.device_manage.ui.approval.model;

import java.util.List;

/** A scrap record as the approval screen shows it: its reason and its devices. */
public class ScrapDeviceDetail {
    private final String scrapReason;
    private final List<ScrapDevice> devices;

    public ScrapDeviceDetail(String scrapReason, List<ScrapDevice> devices) {
        this.scrapReason = scrapReason;
        this.devices = devices;
    }

    public String getScrapReason() {
        return scrapReason;
    }

    public List<ScrapDevice> getDevices() {
        return devices;
    }
}
