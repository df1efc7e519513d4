package com.brirador.rcwz.bean;

import java.io.Serializable;

/**
 * A material line of a requisition as it is posted. Fields as the server names them.
 */
public class MaterialApplyBean implements Serializable {
    public long MaterialID;
    public int Amount;
    public String Usage;
}
