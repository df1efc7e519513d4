/*
 * An organization row that is also a node of the organization tree view. The NodeId methods read
 * the same fields as the plain getters, so the tree sees the row's id, parent id and name. The
 * setters only store values and check or derive nothing.
 */
package com.aldevia.device_manage.ui.ledger.model;

import com.galnodor.sacunimpcore.organizetree.treeview.NodeId;

import java.util.List;

/**
 * An organization row (table organization).
 */
public class OrganizationDbData implements NodeId {

    private String id;
    private String name;
    private String parentId;
    private String projectId;
    private List<String> fullParentIds;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public List<String> getFullParentIds() {
        return fullParentIds;
    }

    public void setFullParentIds(List<String> fullParentIds) {
        this.fullParentIds = fullParentIds;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getOrganizeName() {
        return name;
    }

    /**
     * getCId returns the same field as getId and getPId the same as getParentId, so setId and
     * setParentId also move the node in the tree. A row whose parentId was never set gives a null
     * getPId.
     */
    @Override
    public String getCId() {
        return id;
    }

    @Override
    public String getPId() {
        return parentId;
    }
}
