/*
 * Collects the details used when approving a work order: place names, project and classification,
 * contact and responsible-person details, the first-level approver, the close reason and
 * attachments. Every member is a plain getter or setter, so nothing is computed, validated or
 * defaulted and every field starts null until set. The class is Serializable without declaring a
 * serialVersionUID, so the JVM derives one from the class shape and adding, removing or renaming a
 * field changes the serialized form.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;
import java.util.List;

public class WorkOrderApproveEntity implements Serializable {
    private String areaName;
    /**
     * The attachment list is stored and returned as the same reference, so edits made through the
     * caller's list or through the list that getAttachmentList returns show up in this object; it
     * is null until set.
     */
    private List<ReportPhoto> attachmentList;
    /**
     * closeReason and closeReasonInfo are two independent strings; nothing here derives one from
     * the other or checks that both are present.
     */
    private String closeReason;
    private String closeReasonInfo;
    private String contactsName;
    private String contactsPhone;
    private String detail;
    /**
     * The three first-level approver fields are set separately, so a name may be present without a
     * phone or extra info, and a reader should expect any of them to be null.
     */
    private String firstLevelApproverInfo;
    private String firstLevelApproverName;
    private String firstLevelApproverPhone;
    private String gridName;
    private String locationName;
    /**
     * projectCode and projectName are stored separately, with no check that the name belongs to
     * the code.
     */
    private String projectCode;
    private String projectName;
    private String questionClassificationName;
    private String responsibleName;
    private String responsiblePhone;
    private String roomName;
    private String unitName;
    /**
     * workOrderType here is a plain String, whereas WorkOrderBaseInfoEntity holds a WorkOrderType
     * object under the same name, so a value cannot be copied between the two classes without
     * conversion.
     */
    private String workOrderCode;
    private String workOrderType;

    public String getAreaName() {
        return this.areaName;
    }

    public List<ReportPhoto> getAttachmentList() {
        return this.attachmentList;
    }

    public String getCloseReason() {
        return this.closeReason;
    }

    public String getCloseReasonInfo() {
        return this.closeReasonInfo;
    }

    public String getContactsName() {
        return this.contactsName;
    }

    public String getContactsPhone() {
        return this.contactsPhone;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getFirstLevelApproverInfo() {
        return this.firstLevelApproverInfo;
    }

    public String getFirstLevelApproverName() {
        return this.firstLevelApproverName;
    }

    public String getFirstLevelApproverPhone() {
        return this.firstLevelApproverPhone;
    }

    public String getGridName() {
        return this.gridName;
    }

    public String getLocationName() {
        return this.locationName;
    }

    public String getProjectCode() {
        return this.projectCode;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public String getQuestionClassificationName() {
        return this.questionClassificationName;
    }

    public String getResponsibleName() {
        return this.responsibleName;
    }

    public String getResponsiblePhone() {
        return this.responsiblePhone;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public String getUnitName() {
        return this.unitName;
    }

    public String getWorkOrderCode() {
        return this.workOrderCode;
    }

    public String getWorkOrderType() {
        return this.workOrderType;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAttachmentList(List<ReportPhoto> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public void setCloseReasonInfo(String closeReasonInfo) {
        this.closeReasonInfo = closeReasonInfo;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setFirstLevelApproverInfo(String firstLevelApproverInfo) {
        this.firstLevelApproverInfo = firstLevelApproverInfo;
    }

    public void setFirstLevelApproverName(String firstLevelApproverName) {
        this.firstLevelApproverName = firstLevelApproverName;
    }

    public void setFirstLevelApproverPhone(String firstLevelApproverPhone) {
        this.firstLevelApproverPhone = firstLevelApproverPhone;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setQuestionClassificationName(String questionClassificationName) {
        this.questionClassificationName = questionClassificationName;
    }

    public void setResponsibleName(String responsibleName) {
        this.responsibleName = responsibleName;
    }

    public void setResponsiblePhone(String responsiblePhone) {
        this.responsiblePhone = responsiblePhone;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setWorkOrderCode(String workOrderCode) {
        this.workOrderCode = workOrderCode;
    }

    public void setWorkOrderType(String workOrderType) {
        this.workOrderType = workOrderType;
    }
}
