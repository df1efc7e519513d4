package com.brirador.rcwz.bean;

import java.io.Serializable;

/**
 * A material class. Fields as the server names them.
 */
public class MaterialTypeBean implements Serializable {
    public long ID;
    public String ClassName;
}
