package com.brirador.rcwz.bean;

import java.io.Serializable;

/**
 * A project (service department or station) that an approval can go to. Fields as the server names them.
 */
public class OrganizationBean implements Serializable {
    public String ProjectCode;
    public String ProjectName;
}
