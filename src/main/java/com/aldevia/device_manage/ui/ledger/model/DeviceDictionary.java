/*
 * The fields are public with no accessors; the int fields itemCode, level and sort are 0 until
 * set.
 */
package com.aldevia.device_manage.ui.ledger.model;

/**
 * 设备字典表数据
 */
public class DeviceDictionary {
    public String dictCode;
    public String dictDesc;
    public String itemDesc;
    public int itemCode;
    public int level;
    public int sort;
    public String id;
}
