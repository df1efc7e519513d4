package com.galnodor.workorder.api.bean;

import java.io.Serializable;
import java.util.List;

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
    private List<RoleBean> roles;

    public List<RoleBean> getRoles() {
        return roles;
    }

    /** A post the member holds. */
    public static class RoleBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
