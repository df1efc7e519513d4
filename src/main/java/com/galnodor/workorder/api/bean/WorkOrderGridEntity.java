package com.galnodor.workorder.api.bean;

import java.io.Serializable;
import java.util.List;

/** A work-order record as the server sends it (only the fields the part reads). */
public class WorkOrderGridEntity implements Serializable {
    private List gridList;

    public List getGridList() {
        return gridList;
    }
    private String projectId;

    public String getProjectId() {
        return projectId;
    }
}
