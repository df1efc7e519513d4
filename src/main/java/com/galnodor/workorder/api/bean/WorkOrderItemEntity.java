/*
 * Serializable summary of one work order: its code and content, contact, type and source codes
 * with names, location, area, room, unit and grid codes with names, project and organization, and
 * two picture lists. workOrderCode is its identity, since equals compares it and hashCode hashes
 * it. So in hash-based collections, two items with the same code count as one whatever else they
 * carry. Fields are declared partly before and partly after the methods; their position has no
 * effect on behavior.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization covers the list fields as well, so elements placed in lstPhoto have to be
 * serializable for the whole item to serialize.
 */
public class WorkOrderItemEntity implements Serializable {
    /**
     * The sole key for equals and hashCode. Changing it while the item sits in a HashSet or serves
     * as a HashMap key changes its hash and leaves it unreachable there.
     */
    private String workOrderCode;
    /**
     * 工单内容
     */
    private String detail;
    /**
     * 联系人姓名
     */
    private String contactsName;
    /**
     * 联系人电话
     */
    private String contactsPhone;
    /**
     * 工单类型编码
     */
    private String workOrderType;
    /**
     * 来源编码
     */
    private String bookSource;
    /**
     * 来源名称
     */
    private String bookSourceName;
    /**
     * 位置编码（工程级别）
     */
    private String locationCode;
    /**
     * 位置名称
     */
    private String locationName;
    /**
     * isDeal and isAnonymity are free strings here; nothing in this class reads them.
     */
    private String isDeal;
    /**
     * 预约时间
     */
    private String appointmentTime;
    /**
     * The classification code and its name are set separately, so nothing here keeps them
     * matching.
     */
    private String questionClassificationCode;// 问题分类code
    private String questionClassificationName;
    private String workOrderOwner;
    private String isAnonymity;

    /**
     * Two items are equal when their workOrderCode strings match. For example, two items with code
     * "A" and different detail texts compare equal, because content, contacts and location take no
     * part.
     */
    @Override
    public boolean equals(Object obj) {
        WorkOrderItemEntity entity = (WorkOrderItemEntity) obj;
        return workOrderCode.equals(entity.getWorkOrderCode());
    }

    /**
     * Uses the same single field as equals, so equal items always share a hash; a null code hashes
     * to 0.
     */
    @Override
    public int hashCode() {
        return workOrderCode == null ? 0 : workOrderCode.hashCode();
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBookSource() {
        return bookSource;
    }

    public String getBookSourceName() {
        return bookSourceName;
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

    public String getGridCode() {
        return gridCode;
    }

    public String getGridName() {
        return gridName;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getIsAnonymity() {
        return isAnonymity;
    }

    public String getIsDeal() {
        return isDeal;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public List<ReportPhoto> getLstPhoto() {
        return lstPhoto;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getQuestionClassificationCode() {
        return questionClassificationCode;
    }

    public String getQuestionClassificationName() {
        return questionClassificationName;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getWorkOrderCode() {
        return workOrderCode;
    }

    public String getWorkOrderOwner() {
        return workOrderOwner;
    }

    /**
     * Returns the type code as a plain String, unlike the detail entity, whose work order type is
     * an object read through getCode().
     */
    public String getWorkOrderType() {
        return workOrderType;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBookSource(String bookSource) {
        this.bookSource = bookSource;
    }

    public void setBookSourceName(String bookSourceName) {
        this.bookSourceName = bookSourceName;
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

    public void setGridCode(String gridCode) {
        this.gridCode = gridCode;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setIsAnonymity(String isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public void setIsDeal(String isDeal) {
        this.isDeal = isDeal;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLstPhoto(List<ReportPhoto> lstPhoto) {
        this.lstPhoto = lstPhoto;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setQuestionClassificationCode(String questionClassificationCode) {
        this.questionClassificationCode = questionClassificationCode;
    }

    public void setQuestionClassificationName(String questionClassificationName) {
        this.questionClassificationName = questionClassificationName;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setWorkOrderCode(String workOrderCode) {
        this.workOrderCode = workOrderCode;
    }

    public void setWorkOrderOwner(String workOrderOwner) {
        this.workOrderOwner = workOrderOwner;
    }

    public void setWorkOrderType(String workOrderType) {
        this.workOrderType = workOrderType;
    }

    /**
     * Prints only the code, detail, type, location name and location code; contacts, photos and
     * the area, room, unit, project and grid fields are left out.
     */
    @Override
    public String toString() {
        return "WorkOrderItemEntity{" +
                "workOrderCode='" + workOrderCode + '\'' +
                ", detail='" + detail + '\'' +
                ", workOrderType='" + workOrderType + '\'' +
                ", locationName='" + locationName + '\'' +
                ", locationCode='" + locationCode + '\'' +
                '}';
    }

    /**
     * Declared below the methods that use them; Java resolves fields regardless of their position,
     * so the getters and setters above work on these.
     */
    private String areaCode;
    private String areaName;

    // 房间 code
    private String roomCode;
    // 房间 name
    private String roomName;
    /**
     * 组织id
     */
    private String organizationId;
    /**
     * 项目Code
     */
    private String projectCode;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 工单图片
     */
    private List<String> imgList;
    /**
     * Holds ReportPhoto objects, while imgList above holds plain strings; the two lists are set
     * and read separately, and neither setter touches the other.
     */
    private List<ReportPhoto> lstPhoto;

    /**
     * 单元编码
     */
    private String unitCode;

    /**
     * 单元名称
     */
    private String unitName;

    /**
     * gridCode and gridName, like the other code and name pairs, are independent strings with no
     * link kept between them.
     */
    private String gridCode;

    private String gridName;
}
