/*
 * Describes one project or organisation entry together with the current user's account, name and
 * phone, as plain serializable fields with getters and setters. parentId refers to another entry
 * only by id. The class holds no object links and does no lookups.
 */
package com.galnodor.staff.bean.workorder;

import java.io.Serializable;

/**
 * Every field, including level and version, is a String, so numeric ordering or arithmetic needs
 * parsing. Version here is text, while WorkOrderOverTimeReasonEntity keeps its version as an int.
 */
public class WorkOrderProjectInfoEntity implements Serializable {

    //创建时间
    private String createTime;
    //当前用户账号
    private String currentUserAccount;
    //当前用户姓名
    private String currentUserName;
    //当前用户电话
    private String currentUserPhone;
    /**
     * Stored beside orgId as a separate value, and nothing here relates the two.
     */
    private String gxOrgId;
    //等级
    private String level;
    // 名字
    private String name;
    //组织ID
    private String orgId;
    //父ID
    private String parentId;
    //项目ID
    private String projectId;
    //类型
    private String type;
    //更新人
    private String updateBy;
    //更新时间
    private String updateTime;
    //用户账号
    private String userAccount;
    //版本
    private String version;

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrentUserAccount() {
        return currentUserAccount;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public String getCurrentUserPhone() {
        return currentUserPhone;
    }

    public String getGxOrgId() {
        return gxOrgId;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getType() {
        return type;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getVersion() {
        return version;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentUserAccount(String currentUserAccount) {
        this.currentUserAccount = currentUserAccount;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public void setCurrentUserPhone(String currentUserPhone) {
        this.currentUserPhone = currentUserPhone;
    }

    public void setGxOrgId(String gxOrgId) {
        this.gxOrgId = gxOrgId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Accepts any value, including null or this entry's own id, with no check.
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    /**
     * Stores the text unchanged. No increment or comparison happens here.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
