package com.aldevia.device_manage.network.model;

import java.util.List;

/**
 * A staff member of a project with skill labels and roles, as the server sends it.
 */
public class StaffInfo {
    public String id;
    public String projectId;
    public String name;
    public String email;
    public String phone;
    public List<Label> labels;
    public List<Role> roles;

    public static class Label {
        public String id;
        public String name;
    }

    public static class Role {
        public String id;
        public String name;
    }
}
