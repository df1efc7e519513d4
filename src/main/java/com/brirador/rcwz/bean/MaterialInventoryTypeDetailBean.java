package com.brirador.rcwz.bean;

import java.io.Serializable;

/**
 * A material of an inventory plan: book amount, counted amount, result (2 loss, 3 even, 4 gain) and remark. Fields as the server names them.
 */
public class MaterialInventoryTypeDetailBean implements Serializable {
    public int ID;
    public String MaterialCode;
    public String MaterialName;
    public int Amount;
    public int InventoryAmount;
    public int InventoryResult;
    public String remarks;
    public int TotalRecordCount;
}
