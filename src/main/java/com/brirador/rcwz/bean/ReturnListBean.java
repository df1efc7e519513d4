package com.brirador.rcwz.bean;

import java.io.Serializable;

/**
 * An asset return. Fields as the server names them.
 */
public class ReturnListBean implements Serializable {
    public int ID;
    public String ReturnNo;
    public String StartUserName;
    public String StartDate;
    public String CheckStatus;
    public String Remark;
}
