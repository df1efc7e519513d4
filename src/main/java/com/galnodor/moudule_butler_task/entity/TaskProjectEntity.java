package com.galnodor.moudule_butler_task.entity;

/** A project the task filter offers (written from its callers: id and name). */
public class TaskProjectEntity {
    public String projectId;
    public String projectName;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }
}
