package com.brirador.rcwz.bean;

import java.io.Serializable;

/**
 * A material requisition; every row carries the list's total count. Fields as the server names them.
 */
public class MaterialReceiveBean implements Serializable {
    public int ID;
    public String BillNo;
    public int StoreHouseID;
    public String StoreHouseName;
    public String CostDepartmentID;
    public String CostDepartmentName;
    public String DrawUName;
    public int IsWineGift;
    public int TotalRecordCount;
}
