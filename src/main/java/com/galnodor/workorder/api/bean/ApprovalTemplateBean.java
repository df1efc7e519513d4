/*
 * Holds one approval template record: three approval levels, each an int flag paired with a role
 * list, plus trigger mode, owning project and audit fields. It is a plain Serializable bean with
 * one getter and one setter per field and no logic, so the values are not checked here.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;
import java.util.List;

public class ApprovalTemplateBean implements Serializable {

    /**
     * Primitive int fields default to 0 when never set, so callers cannot tell an absent value
     * from an explicit 0.
     */
    private int complainNatureLevel; // 投诉性质等级
    private String createBy;         // 创建人
    private String createTime; // 创建时间
    /**
     * Each level's flag and role list are set separately. Nothing here keeps a flag of 0 paired
     * with an empty list, or a flag of 1 paired with a filled one.
     */
    private int firstApproveAttr;     // 是否需要一级审批 1:需要 0：不需要
    /**
     * Role lists stay null until set, so callers need a null check before iterating.
     */
    private List<String> firstRoleList; // 一级审批人
    private String id;              // 主键
    private String projectId;     // 所属项目
    private int secondApproveAttr;     // 是否需要二级审批 1:需要 0：不需要
    private List<String> secondRoleList; // 二级审批人
    private String templateName;     // 模板名称
    private int thirdApproveAttr;     // 是否需要三级审批 1:需要 0：不需要
    private List<String> thirdRoleList; // 三级审批人
    /**
     * When never set, this reads 0, which by the inline key is the first trigger mode.
     */
    private int triggerMode; // 触发逻辑0：关闭审批单后，触发 1：维修后，触发
    private String updateBy;        // 更新人
    private String updateByName;    // 更新人名称
    private String updateTime;       // 更新时间
    /**
     * Stored exactly as given; this class never increments or compares it.
     */
    private int version;           // 版本

    public int getComplainNatureLevel() {
        return complainNatureLevel;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns 0 for an unset flag, the same as "not needed".
     */
    public int getFirstApproveAttr() {
        return firstApproveAttr;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<String> getFirstRoleList() {
        return firstRoleList;
    }

    public String getId() {
        return id;
    }

    public String getProjectId() {
        return projectId;
    }

    public int getSecondApproveAttr() {
        return secondApproveAttr;
    }

    public List<String> getSecondRoleList() {
        return secondRoleList;
    }

    public String getTemplateName() {
        return templateName;
    }

    public int getThirdApproveAttr() {
        return thirdApproveAttr;
    }

    public List<String> getThirdRoleList() {
        return thirdRoleList;
    }

    /**
     * Returns the raw int; the class maps it to no mode.
     */
    public int getTriggerMode() {
        return triggerMode;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateByName() {
        return updateByName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getVersion() {
        return version;
    }

    public void setComplainNatureLevel(int complainNatureLevel) {
        this.complainNatureLevel = complainNatureLevel;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Accepts any int, and values other than 0 and 1 are stored unchanged.
     */
    public void setFirstApproveAttr(int firstApproveAttr) {
        this.firstApproveAttr = firstApproveAttr;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setFirstRoleList(List<String> firstRoleList) {
        this.firstRoleList = firstRoleList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSecondApproveAttr(int secondApproveAttr) {
        this.secondApproveAttr = secondApproveAttr;
    }

    public void setSecondRoleList(List<String> secondRoleList) {
        this.secondRoleList = secondRoleList;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setThirdApproveAttr(int thirdApproveAttr) {
        this.thirdApproveAttr = thirdApproveAttr;
    }

    public void setThirdRoleList(List<String> thirdRoleList) {
        this.thirdRoleList = thirdRoleList;
    }

    public void setTriggerMode(int triggerMode) {
        this.triggerMode = triggerMode;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateByName(String updateByName) {
        this.updateByName = updateByName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Plain assignment with no check against the current version.
     */
    public void setVersion(int version) {
        this.version = version;
    }
}
