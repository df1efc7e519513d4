package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/** A work-order record as the server sends it (only the fields the part reads). */
public class WorkOrderOrganizaionEntity implements Serializable {
    private String level;

    public String getLevel() {
        return level;
    }
    private String name;

    public String getName() {
        return name;
    }
    private String orgId;

    public String getOrgId() {
        return orgId;
    }
    private String projectId;

    public String getProjectId() {
        return projectId;
    }
    private String type;

    public String getType() {
        return type;
    }
}
