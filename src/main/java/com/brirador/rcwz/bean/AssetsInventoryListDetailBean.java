package com.brirador.rcwz.bean;

import java.io.Serializable;

/**
 * An asset of an inventory plan and its result (盘亏/盘实/盘盈); every row carries the plan's total count. Fields as the server names them.
 */
public class AssetsInventoryListDetailBean implements Serializable {
    public String ID;
    public String AssetsCode;
    public String AssetsName;
    public String AssetsStatus;
    public String Brand;
    public String SpeType;
    public String Location;
    public String InventoryResult;
    public int TotalRecordCount;
}
