package com.brirador.rcwz.bean;

import java.io.Serializable;

/**
 * A cost-bearing department. Fields as the server names them.
 */
public class CostDepartmentBean implements Serializable {
    public String CostCode;
    public String CostName;
    public int IsLast;
    public String OrganizationType;
}
