package com.brirador.rcwz.bean;

import java.io.Serializable;

/**
 * A warehouse. Fields as the server names them.
 */
public class WarehouseBean implements Serializable {
    public long ID;
    public String StoreHouseName;
}
