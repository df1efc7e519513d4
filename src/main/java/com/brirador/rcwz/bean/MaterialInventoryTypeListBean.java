package com.brirador.rcwz.bean;

import java.io.Serializable;

/**
 * A material class of an inventory plan. Fields as the server names them.
 */
public class MaterialInventoryTypeListBean implements Serializable {
    public int ID;
    public String ClassName;
    public int IsHaveChild;
}
