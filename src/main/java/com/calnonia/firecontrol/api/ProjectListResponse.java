/*
 * Holds a project-list reply as a count plus a list of entries, each giving member, organization
 * and project identifiers; the getters give empty values where a field was never set.
 */
package com.calnonia.firecontrol.api;

import java.util.ArrayList;

/**
 * 项目列表
 */
public class ProjectListResponse {

    /**
     * Set on its own and never checked against the list size, so it can differ from
     * getList().size().
     */
    private int count;
    private java.util.List<ListEntity> list;

    public int getCount() {
        return count;
    }

    /**
     * Never returns null: when no list was set, each call returns a new empty list, so items added
     * to that result are not kept.
     */
    public java.util.List<ListEntity> getList() {
        return null == list ? new ArrayList<>() : list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(java.util.List<ListEntity> list) {
        this.list = list;
    }

    /**
     * One membership row; every getter returns "" instead of null, so callers can compare or
     * display the values without null checks.
     */
    public static class ListEntity {
        private String member_id;
        private String organization_id;
        private String organization_name;
        private String project_id;

        public String getMember_id() {
            return null == member_id ? "" : member_id;
        }

        public String getOrganization_id() {
            return null == organization_id ? "" : organization_id;
        }

        public String getOrganization_name() {
            return null == organization_name ? "" : organization_name;
        }

        public String getProject_id() {
            return null == project_id ? "" : project_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setOrganization_id(String organization_id) {
            this.organization_id = organization_id;
        }

        public void setOrganization_name(String organization_name) {
            this.organization_name = organization_name;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }
    }
}
