/*
 * Serializable record linking a project to one configuration parameter: ids for the record,
 * project and parameter, the parameter's name, status and type, and who created it and when. All
 * fields are strings behind plain accessors, and toString renders every field for logging or
 * debugging.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/**
 * 项目配置参数实体
 */
public class ProjectParameterByIdEntity implements Serializable {

    private String createBy;
    private String createTime;
    /**
     * Record id, separate from parameterId and projectId. It is the first field in toString even
     * though it is declared third.
     */
    private String id;
    private String parameterId;
    private String parameterName;
    /**
     * Status and type are free text, so matching them against expected values must be exact.
     */
    private String parameterStatus;
    private String parameterType;
    private String projectId;

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getParameterId() {
        return parameterId;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getParameterStatus() {
        return parameterStatus;
    }

    public String getParameterType() {
        return parameterType;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParameterId(String parameterId) {
        this.parameterId = parameterId;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public void setParameterStatus(String parameterStatus) {
        this.parameterStatus = parameterStatus;
    }

    public void setParameterType(String parameterType) {
        this.parameterType = parameterType;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public String toString() {
        // Prints id first, then the remaining fields in their declared order, each wrapped in
        // single quotes. Unset fields print as the word null inside the quotes. For example, id 7
        // with nothing else set gives ProjectParameterByIdEntity{id='7', createBy='null',
        // createTime='null', and so on through projectId='null'}.
        return "ProjectParameterByIdEntity{" +
                "id='" + id + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", parameterId='" + parameterId + '\'' +
                ", parameterName='" + parameterName + '\'' +
                ", parameterStatus='" + parameterStatus + '\'' +
                ", parameterType='" + parameterType + '\'' +
                ", projectId='" + projectId + '\'' +
                '}';
    }
}
