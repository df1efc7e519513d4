package com.brirador.rcwz.bean;

import java.io.Serializable;

/**
 * An asset inventory plan. Fields as the server names them.
 */
public class AssetsInventoryListBean implements Serializable {
    public int ID;
    public String PlanName;
    public String InventoryType;
    public String SchemeStatus;
    public String PlanBeginDate;
    public String PlanEndDate;
    public String DepartmentID;
    public String Department;
    public String AdminUser;
    public String AssetsType;
}
