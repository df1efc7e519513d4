package com.aldevia.device_manage.ui.ledger.model;

import java.io.Serializable;

/** Progress of one step of the offline ledger download: its name, its state and its row. */
public class OfflineDownloadBroadcast implements Serializable {
    public final String name;
    public final int status;
    public final int position;

    public OfflineDownloadBroadcast(String name, int status, int position) {
        this.name = name;
        this.status = status;
        this.position = position;
    }
}
