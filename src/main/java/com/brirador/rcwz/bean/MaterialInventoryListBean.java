package com.brirador.rcwz.bean;

import java.io.Serializable;

/**
 * A material inventory plan. Fields as the server names them.
 */
public class MaterialInventoryListBean implements Serializable {
    public int ID;
    public String PlanName;
    public String InventoryTypeName;
    public int SchemeStatus;
    public String PlanBeginDate;
    public String PlanEndDate;
    public String StoreHouseName;
    public String ManagerUserName;
}
