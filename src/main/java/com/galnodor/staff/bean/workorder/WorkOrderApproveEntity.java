/*
 * Carries the detail for one work order on an approval screen. It holds order identifiers, project
 * and location names down to the room, and contact and responsible-party names and phones. It also
 * holds first-level approver data, close reason texts, disposal detail and a list of ReportPhoto
 * attachments. Every member is a private field with a plain getter and setter pair, with no
 * validation, defaults or derived values, so each field stays null until set. Being Serializable,
 * it can only be serialized when the attachment list and its ReportPhoto elements are themselves
 * serializable at runtime.
 */
package com.galnodor.staff.bean.workorder;

import java.io.Serializable;
import java.util.List;

/**
 * 审核界面详情实体类
 */
public class WorkOrderApproveEntity implements Serializable {
    /**
     * 工单大类
     */
    private String workOrderType;
    /**
     * 问题分类
     */
    private String questionClassificationName;
    /**
     * 项目code
     */
    private String projectCode;
    /**
     * 工单编号
     */
    private String workOrderCode;
    /**
     * 关闭原因
     */
    private String closeReason;
    /**
     * 联系人姓名
     */
    private String contactsName;
    /**
     * 联系人电话
     */
    private String contactsPhone;
    /**
     * 责任人姓名
     */
    private String responsibleName;
    /**
     * 责任人电话
     */
    private String responsiblePhone;
    /**
     * 一级审核人信息
     */
    private String firstLevelApproverInfo;
    /**
     * 处置结果
     */
    private String detail;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 网格名称
     */
    private String gridName;
    /**
     * 上报部位
     */
    private String locationName;
    /**
     * 楼宇
     */
    private String areaName;
    /**
     * 单元
     */
    private String unitName;
    /**
     * 房号
     */
    private String roomName;
    /**
     * 关闭原因信息
     */
    private String closeReasonInfo;
    /**
     * 一级审核人姓名
     */
    private String firstLevelApproverName;
    /**
     * 一级审核人电话
     */
    private String firstLevelApproverPhone;
    /**
     * 处置图片
     */
    private List<ReportPhoto> attachmentList;

    public String getAreaName() {
        return areaName;
    }

    /**
     * Returns the same list object that was passed to setAttachmentList, not a copy, so adding or
     * removing photos through it changes this entity; it is null until a list is set.
     */
    public List<ReportPhoto> getAttachmentList() {
        return attachmentList;
    }

    /**
     * closeReason and closeReasonInfo are separate fields, and setting one never updates the
     * other, so fill both when a screen needs both.
     */
    public String getCloseReason() {
        return closeReason;
    }

    public String getCloseReasonInfo() {
        return closeReasonInfo;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * firstLevelApproverInfo is stored apart from the approver name and phone; nothing here builds
     * it from them or splits it into them, so keep the three consistent yourself.
     */
    public String getFirstLevelApproverInfo() {
        return firstLevelApproverInfo;
    }

    public String getFirstLevelApproverName() {
        return firstLevelApproverName;
    }

    public String getFirstLevelApproverPhone() {
        return firstLevelApproverPhone;
    }

    public String getGridName() {
        return gridName;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * Only the classification name is held here, whereas WorkOrderBaseInfoEntity keeps both a code
     * and a name, so a code cannot be recovered from this entity.
     */
    public String getQuestionClassificationName() {
        return questionClassificationName;
    }

    public String getResponsibleName() {
        return responsibleName;
    }

    public String getResponsiblePhone() {
        return responsiblePhone;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getWorkOrderCode() {
        return workOrderCode;
    }

    public String getWorkOrderType() {
        return workOrderType;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show through getAttachmentList. Passing null leaves no list at all, so readers
     * must handle null as well as an empty list.
     */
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

    /**
     * The work order code is a String, the same type as in WorkOrderBaseInfoEntity, so the two
     * entities can be matched with equals.
     */
    public void setWorkOrderCode(String workOrderCode) {
        this.workOrderCode = workOrderCode;
    }

    /**
     * workOrderType is a String here, but WorkOrderBaseInfoEntity types its field of the same name
     * as WorkOrderType, so copying between the two entities needs a conversion.
     */
    public void setWorkOrderType(String workOrderType) {
        this.workOrderType = workOrderType;
    }
}
