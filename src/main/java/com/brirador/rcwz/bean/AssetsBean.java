package com.brirador.rcwz.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An asset requisition (or return) application with the assets it names. Fields as the server names them.
 */
public class AssetsBean implements Serializable {
    public int ID;
    public String ApplyUseNo;
    public String ApplyUserName;
    public String ApplyDepartmentName;
    public String ApplyDescription;
    public String CheckStatus;
    public String StartDate;
    public String ReturnDate;
    public List<AssetsDetailBean> AssetsDetails;
}
