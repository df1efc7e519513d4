package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/** A work-order record as the server sends it (only the fields the part reads). */
public class WorkOrderEngineerEntity implements Serializable {
    private String deviceNo;

    public String getDeviceNo() {
        return deviceNo;
    }
    private String id;

    public String getId() {
        return id;
    }
    private int level;

    public int getLevel() {
        return level;
    }
    private String name;

    public String getName() {
        return name;
    }
    private String qrcodeNo;

    public String getQrcodeNo() {
        return qrcodeNo;
    }
    private String spaceDesc;

    public String getSpaceDesc() {
        return spaceDesc;
    }
}
