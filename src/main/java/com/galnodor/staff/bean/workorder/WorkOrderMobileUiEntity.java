/*
 * Holds an item record with an id, a name, an icon, a path and a parent id, along with the current
 * user's account, name and phone and a list of project codes, as mutable fields of a Serializable
 * class. Every method is a plain getter or setter. No equals, hashCode or toString is declared, so
 * comparisons use object identity and printing gives Object's default class-name-and-hash form.
 */
package com.galnodor.staff.bean.workorder;

import java.io.Serializable;
import java.util.List;

public class WorkOrderMobileUiEntity implements Serializable{

    private String createTime;  /*创建时间*/

    /**
     * Kept separately from userAccount; nothing here ties the two accounts together or checks that
     * either one is set.
     */
    private String currentUserAccount;

    private String currentUserName;

    private String currentUserPhone;

    private String icon;   /*图标*/

    private String id;     /*id*/

    private String name;   /*名字*/

    /**
     * Named in snake case, so the accessors getParent_id and setParent_id yield a bean property
     * called parent_id rather than parentId; renaming either the field or the accessors changes
     * the name that bean-style mappers see.
     */
    private String parent_id;   /*父结点ID*/

    private String path;    /*路径*/

    /**
     * Stays null until set, and the setter keeps the caller's list reference rather than a copy.
     */
    private List<String> projectCodes;

    private String updateBy;  /*更新人*/

    private String updateTime;  /*更新时间*/

    private String userAccount;  /*用户账号*/

    /**
     * A plain string, so any ordering of versions needs parsing by the caller.
     */
    private String version;  /*版本*/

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

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getPath() {
        return path;
    }

    public List<String> getProjectCodes() {
        return projectCodes;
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

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProjectCodes(List<String> projectCodes) {
        this.projectCodes = projectCodes;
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

    public void setVersion(String version) {
        this.version = version;
    }
}
