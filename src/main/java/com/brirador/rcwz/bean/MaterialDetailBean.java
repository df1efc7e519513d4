package com.brirador.rcwz.bean;

import java.io.Serializable;

/**
 * A material of a warehouse: stock, price, and the count and usage picked for a requisition. Fields as the server names them.
 */
public class MaterialDetailBean implements Serializable {
    public long ID;
    public String MaterialCode;
    public String MaterialName;
    public String MaterialClassName;
    public String Spec;
    public String Unit;
    public double Amount;
    public double RefPrice;
    public int CheckCount;
    public String Usage;
    public String UsageID;
}
