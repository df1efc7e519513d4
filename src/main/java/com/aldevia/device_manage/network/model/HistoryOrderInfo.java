/*
 * A past work order of a device, with its fault, how it was handled and its attached files, each
 * file a name and a url.
 */
package com.aldevia.device_manage.network.model;

import java.util.List;

/**
 * A work order in a device's maintenance history.
 */
public class HistoryOrderInfo {
    public String id;
    public String orderNo;
    public String deviceNo;
    public String title;
    public String status;
    public String commitTime;
    public String finishTime;
    public String dealPerson;
    public String faultPart;
    public String faultReason;
    public String dealType;
    public String material;
    public List<FileAppendix> files;

    public static class FileAppendix {
        public String name;
        public String url;
    }
}
