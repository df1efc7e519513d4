package com.brirador.rcwz.bean;

import java.io.Serializable;

/**
 * A menu of the materials home or a to-do entry with its count. Fields as the server names them.
 */
public class MenuBean implements Serializable {
    public String MenuID;
    public String MenuName;
    public int TodoCount;
}
