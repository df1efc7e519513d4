/*
 * The logged-in member's account, contact data and alert settings, with the organizations,
 * positions and roles the member belongs to.
 */
package com.aldevia.device_manage.network.model;

import java.util.List;

/**
 * The logged-in member as the member service sends it.
 */
public class MemberInfo {
    public String id;
    public String account;
    public String name;
    public String phone;
    public String email;
    public String sex;
    public int status;
    public String createTime;
    public String lastAuthTime;
    public boolean isAlert;
    public boolean isNotice;
    /**
     * Positions come as bare ids only, whereas organizations and roles come as objects that carry
     * names.
     */
    public List<String> posIds;
    public List<Organization> organizations;
    public List<Role> roles;

    public static class Organization {
        public String id;
        public String name;
        public String fullName;
    }

    public static class Role {
        public String id;
        public String name;
    }
}
