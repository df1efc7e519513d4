package com.brirador.rcwz.bean;

import java.io.Serializable;

/**
 * An asset: its code, name, class, status, picture and department. Fields as the server names them.
 */
public class AssetsDetailBean implements Serializable {
    public int ID;
    public String AssetsCode;
    public String AssetsName;
    public String AssetsClass;
    public String AssetsStatus;
    public String AssetsImageUrl;
    public String DepartmentID;
}
