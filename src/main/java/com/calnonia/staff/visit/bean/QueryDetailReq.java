/*
 * Request naming one record by recordId within the project given by projectId; both fields stay
 * null until their setters are called.
 */
package com.calnonia.staff.visit.bean;

/**
 * 申请或审核详情的查询
 */
public class QueryDetailReq {
    private String recordId;
    private String projectId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
