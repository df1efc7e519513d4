/*
 * Holds the parameters of one node information request: account, organization, project-link flag,
 * project, region flag and query type. It is a plain mutable bean, and every setter stores its
 * value unchecked. The @Keep annotation stops code shrinking from removing or renaming the class
 * and its members.
 */
package com.norbelia.sunacnode.entry.request;

import androidx.annotation.Keep;

/**
 * @Description: 信息请求对象
 */
@Keep
public class NodeInfoRequestDTO {

    /**
     * 用户账号ID
     */
    private String accountId;
    /**
     * 组织机构ID
     */
    private String currentId;
    /**
     * 是否关联项目
     */
    private int ifProject;
    /**
     * 项目ID
     */
    private String projectId;
    /**
     * 是否查询区域
     */
    private boolean queryRegion;
    /**
     * 查询类型
     */
    private int type;

    /**
     * The is-prefix on this boolean getter makes bean-style tools see the property as queryRegion.
     */
    public boolean isQueryRegion() {
        return queryRegion;
    }

    public void setQueryRegion(boolean queryRegion) {
        this.queryRegion = queryRegion;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCurrentId() {
        return currentId;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    /**
     * ifProject is an int flag rather than a boolean, and any int is stored as given.
     */
    public int getIfProject() {
        return ifProject;
    }

    public void setIfProject(int ifProject) {
        this.ifProject = ifProject;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
