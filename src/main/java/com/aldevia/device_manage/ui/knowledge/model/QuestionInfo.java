/*
 * Holds one question or knowledge item for the list rows: title and content, its ids (tsId, qfId,
 * device type and part, fault reason), device names, a fault reason label, an update time, an
 * integer data type and an offline flag. It is Serializable, so every field must be serializable
 * for the object to be written whole; the KnowledgeEntry.FaultReason label is.
 */
package com.aldevia.device_manage.ui.knowledge.model;

import java.io.Serializable;

public class QuestionInfo implements Serializable {
    private String title;
    private String content;
    /**
     * id, tsId and qfId are independent strings; nothing here requires more than one of them to be
     * set.
     */
    private String id;
    private String tsId;
    private String qfId;
    private String deviceTypeName;
    private String devicePartName;
    private String devicePartId;
    private String deviceTypeId;
    private String faultReasonId;
    /**
     * Typed as the nested KnowledgeEntry.FaultReason, not the top-level FaultReason; its id is not
     * tied to faultReasonId, which is set on its own.
     */
    private KnowledgeEntry.FaultReason lables;
    private String updateTime;
    /**
     * A plain int with no constants defined in this class; it stays 0 until setDataType is called.
     */
    private int dataType;
    /**
     * Defaults to false, so an item only counts as offline after setOffline(true).
     */
    private boolean offline;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getFaultReasonId() {
        return faultReasonId;
    }

    public void setFaultReasonId(String faultReasonId) {
        this.faultReasonId = faultReasonId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTsId() {
        return tsId;
    }

    public void setTsId(String tsId) {
        this.tsId = tsId;
    }

    public String getQfId() {
        return qfId;
    }

    public void setQfId(String qfId) {
        this.qfId = qfId;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getDevicePartName() {
        return devicePartName;
    }

    public void setDevicePartName(String devicePartName) {
        this.devicePartName = devicePartName;
    }

    public String getDevicePartId() {
        return devicePartId;
    }

    public void setDevicePartId(String devicePartId) {
        this.devicePartId = devicePartId;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public KnowledgeEntry.FaultReason getLables() {
        return lables;
    }

    public void setLables(KnowledgeEntry.FaultReason lables) {
        this.lables = lables;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }
}
