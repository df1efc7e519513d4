package com.calnonia.firecontrol.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 组织架构树: the organisation's nodes as one flat list. Each node names its parent and the ids of
 * its whole parent path; project nodes (type 2) carry their project id.
 */
public class OrganizationTreeListResponse implements Serializable {

    private List<ListItem> list;

    public List<ListItem> getList() {
        return list;
    }

    public void setList(List<ListItem> list) {
        this.list = list;
    }

    public static class ListItem implements Serializable {
        private String id;
        private String name;
        private String parentId;
        private String projectId;
        private int type;
        private List<String> fullParentId;
        /**
         * Whether the node is picked in a list; set by the screens, not by the server.
         */
        private boolean isChecked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getParentId() {
            return parentId == null ? "" : parentId;
        }

        public String getProjectId() {
            return projectId;
        }

        public int getType() {
            return type;
        }

        /**
         * Never null: a node without a path gives a new empty list.
         */
        public List<String> getFullParentId() {
            return fullParentId == null ? new ArrayList<>() : fullParentId;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setFullParentId(List<String> fullParentId) {
            this.fullParentId = fullParentId;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
