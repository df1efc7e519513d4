package com.aldevia.device_manage.ui.ledger.model;

/** A row of the offline ledger download screen: what is downloaded and how far it got. */
public class DownloadItem {
    private final String itemName;
    private int status;

    public DownloadItem(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
