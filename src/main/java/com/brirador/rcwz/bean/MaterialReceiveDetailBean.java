package com.brirador.rcwz.bean;

import java.io.Serializable;

/**
 * A material line of a requisition as it is read back. Fields as the server names them.
 */
public class MaterialReceiveDetailBean implements Serializable {
    public long MaterialID;
    public String MaterialCode;
    public String MaterialName;
    public String MaterialClass;
    public String Spec;
    public String Unit;
    public double Amount;
    public double StockLeftAmount;
    public double Price;
    public String Usage;
    public String UsageID;
}
