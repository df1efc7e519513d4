/*
 * A staff member of a project with contact details, skill labels and roles, and a flag that a
 * choice list ticks. The getters return the stored lists themselves, with no copy, so a caller who
 * changes the list from getLabels or getRoles changes the member's own lists.
 */
package com.aldevia.device_manage.ui.task.model;

import java.util.List;

/**
 * A staff member of a project (table staff); labels and roles are stored as JSON.
 */
public class Staff {

    private String id;
    private String projectId;
    private String name;
    private String email;
    private String phone;
    private List<SkillLabel> labels;
    private List<Role> roles;
    /** Whether the staff member is ticked in a choice list; not sent. */
    private transient boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Leaves every field null and the flag false.
     */
    public Staff() {
    }

    /**
     * Fills only id and name. projectId, email, phone and both lists stay null, so callers reading
     * getLabels or getRoles must allow for null.
     */
    public Staff(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<SkillLabel> getLabels() {
        return labels;
    }

    public void setLabels(List<SkillLabel> labels) {
        this.labels = labels;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    /**
     * A role held in roles, as an id and name pair. It has no no-argument constructor, and its
     * public fields are read and written directly.
     */
    public static class Role {
        public String id;
        public String name;

        public Role(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
