/*
 * Serializable bean describing one power recording task: its id and name, project, recorder and
 * record date, creation time, and integer status, type and term fields. Implementing Serializable
 * lets a whole instance go into an Intent extra or Bundle and be passed between screens. Dates and
 * times stay as plain, unparsed strings.
 */
package com.aldevia.device_manage.ui.power.model;

import java.io.Serializable;

public class PowerTaskEntity implements Serializable {
    private String createTime;
    private String id;
    private String name;
    private String projectId;
    private String recordBy;
    private String recordDate;
    private String recorder;
    /**
     * The int fields default to 0 when unset, and this class defines no meaning for their codes.
     */
    private int status;
    private int type;
    private int termStatus;
    private String termTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getRecordBy() {
        return recordBy;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public String getRecorder() {
        return recorder;
    }

    public int getStatus() {
        return status;
    }

    public int getTermStatus() {
        return termStatus;
    }

    public String getTermTime() {
        return termTime;
    }

    public int getType() {
        return type;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRecordBy(String recordBy) {
        this.recordBy = recordBy;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTermStatus(int termStatus) {
        this.termStatus = termStatus;
    }

    public void setTermTime(String termTime) {
        this.termTime = termTime;
    }

    public void setType(int type) {
        this.type = type;
    }
}
