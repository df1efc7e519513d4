package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/** A work-order record as the server sends it (only the fields the part reads). */
public class MembersByOrgChainBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
    private String phone;

    public String getPhone() {
        return phone;
    }
    private String roles;

    public String getRoles() {
        return roles;
    }
}
