/*
 * Holds one space record in a hierarchy: its own id, code and name, links to a parent and a root,
 * and parallel id fields with estate, my and project prefixes. It is a passive Serializable bean
 * in which each field has a plain getter and setter, nothing is validated or derived, and all
 * times and the version are kept as Strings. toString is the only method with logic, printing
 * every field in declaration order.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/**
 * 楼栋信息
 */

public class WorkOrderSpaceFullNameByEntity implements Serializable {

    /**
     * bizId, code, corpId and spaceId are separate identifiers. None is derived from another here,
     * so each must be set on its own.
     */
    private String bizId;
    private String code;
    private String corpId;
    private String createBy;
    /**
     * Stored as text rather than a date type, so ordering or comparing times requires parsing in
     * the caller, and the format is whatever the source supplied.
     */
    private String createTime;
    private String crmName;
    private String dataSource;
    /**
     * The three estate ids sit beside the my-prefixed ids below. This class does not map between
     * the two sets, so either may be null while the other is filled.
     */
    private String estateBuildingId;
    private String estateRoomId;
    private String estateStagesId;
    private String externalId;
    private String layout;
    private String level;
    private String myBuildingId;
    private String myProjectId;
    private String myRoomId;
    private String name;
    private String organizationId;
    /**
     * parentId and parentName are independent fields, and setting one does not update the other.
     */
    private String parentId;
    private String parentName;
    private String projectBatchId;
    private String projectBatchName;
    private String projectEnclosureId;
    private String projectEnclosureName;
    /**
     * rootId and rootName, like the parent pair, are filled separately and can disagree if only
     * one is changed.
     */
    private String rootId;
    private String rootName;
    private String spaceId;
    private String type;
    private String updateBy;
    private String updateTime;
    /**
     * Primitive boolean, so a record never given a value reads as false rather than unknown.
     */
    private boolean valid;
    /**
     * Version is a String, so comparing versions numerically needs parsing first.
     */
    private String version;
    /**
     * Kept separately from spaceId, with no link between the two enforced here.
     */
    private String yrSpaceId;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCrmName() {
        return crmName;
    }

    public void setCrmName(String crmName) {
        this.crmName = crmName;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getEstateBuildingId() {
        return estateBuildingId;
    }

    public void setEstateBuildingId(String estateBuildingId) {
        this.estateBuildingId = estateBuildingId;
    }

    public String getEstateRoomId() {
        return estateRoomId;
    }

    public void setEstateRoomId(String estateRoomId) {
        this.estateRoomId = estateRoomId;
    }

    public String getEstateStagesId() {
        return estateStagesId;
    }

    public void setEstateStagesId(String estateStagesId) {
        this.estateStagesId = estateStagesId;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMyBuildingId() {
        return myBuildingId;
    }

    public void setMyBuildingId(String myBuildingId) {
        this.myBuildingId = myBuildingId;
    }

    public String getMyProjectId() {
        return myProjectId;
    }

    public void setMyProjectId(String myProjectId) {
        this.myProjectId = myProjectId;
    }

    public String getMyRoomId() {
        return myRoomId;
    }

    public void setMyRoomId(String myRoomId) {
        this.myRoomId = myRoomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getProjectBatchId() {
        return projectBatchId;
    }

    public void setProjectBatchId(String projectBatchId) {
        this.projectBatchId = projectBatchId;
    }

    public String getProjectBatchName() {
        return projectBatchName;
    }

    public void setProjectBatchName(String projectBatchName) {
        this.projectBatchName = projectBatchName;
    }

    public String getProjectEnclosureId() {
        return projectEnclosureId;
    }

    public void setProjectEnclosureId(String projectEnclosureId) {
        this.projectEnclosureId = projectEnclosureId;
    }

    public String getProjectEnclosureName() {
        return projectEnclosureName;
    }

    public void setProjectEnclosureName(String projectEnclosureName) {
        this.projectEnclosureName = projectEnclosureName;
    }

    public String getRootId() {
        return rootId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public String getRootName() {
        return rootName;
    }

    public void setRootName(String rootName) {
        this.rootName = rootName;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * updateBy and updateTime are set only through their setters. Nothing here stamps them when
     * another field changes.
     */
    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Uses the boolean is-prefix getter form, which the JavaBeans convention pairs with setValid.
     */
    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getYrSpaceId() {
        return yrSpaceId;
    }

    public void setYrSpaceId(String yrSpaceId) {
        this.yrSpaceId = yrSpaceId;
    }

    /**
     * Overrides Object.toString, so string concatenation and logging of this object use this
     * format.
     */
    @Override
    public String toString() {
        // Builds name='value' pairs in declaration order. Every String field is single-quoted and
        // valid is printed bare. A null String prints as 'null' in quotes, which looks the same as
        // the literal text null. A new field appears here only if it is added to this chain by
        // hand. For example, an object with only name set to A and valid set to true prints
        // name='A' and valid=true among pairs whose other values read 'null'.
        return "WorkOrderSpaceFullNameByEntity{" +
                "bizId='" + bizId + '\'' +
                ", code='" + code + '\'' +
                ", corpId='" + corpId + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", crmName='" + crmName + '\'' +
                ", dataSource='" + dataSource + '\'' +
                ", estateBuildingId='" + estateBuildingId + '\'' +
                ", estateRoomId='" + estateRoomId + '\'' +
                ", estateStagesId='" + estateStagesId + '\'' +
                ", externalId='" + externalId + '\'' +
                ", layout='" + layout + '\'' +
                ", level='" + level + '\'' +
                ", myBuildingId='" + myBuildingId + '\'' +
                ", myProjectId='" + myProjectId + '\'' +
                ", myRoomId='" + myRoomId + '\'' +
                ", name='" + name + '\'' +
                ", organizationId='" + organizationId + '\'' +
                ", parentId='" + parentId + '\'' +
                ", parentName='" + parentName + '\'' +
                ", projectBatchId='" + projectBatchId + '\'' +
                ", projectBatchName='" + projectBatchName + '\'' +
                ", projectEnclosureId='" + projectEnclosureId + '\'' +
                ", projectEnclosureName='" + projectEnclosureName + '\'' +
                ", rootId='" + rootId + '\'' +
                ", rootName='" + rootName + '\'' +
                ", spaceId='" + spaceId + '\'' +
                ", type='" + type + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", valid=" + valid +
                ", version='" + version + '\'' +
                ", yrSpaceId='" + yrSpaceId + '\'' +
                '}';
    }
}
