package com.brirador.rcwz.bean;

import java.io.Serializable;

/**
 * A user or department of the organisation. Fields as the server names them.
 */
public class SelectUserBean implements Serializable {
    public int UserId;
    public String UserName;
    public String Account;
    public String DepartmentID;
    public String DepartmentName;
}
