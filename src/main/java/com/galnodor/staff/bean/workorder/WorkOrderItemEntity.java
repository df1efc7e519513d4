/*
 * Holds one work order with its location, contact, classification and image data as mutable
 * strings and lists, and is marked Serializable for Java serialization. Identity is the work order
 * code alone: equals and hashCode read only workOrderCode, so in a HashSet or as a HashMap key two
 * items with the same code are one entry, whatever their other fields hold. toString prints only
 * the code, detail, type and location. Most places come as a code with a matching name field, and
 * nothing here keeps each pair in step.
 */
package com.galnodor.staff.bean.workorder;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class WorkOrderItemEntity implements Serializable {

    private String appointmentTime;  /*预约时间*/

    private String areaCode;   /*区域code*/

    private String areaName;  /*区域名称*/

    /**
     * Paired with bookSourceName like the other code/name fields; each setter takes one side
     * alone, so a changed code can sit next to a stale name.
     */
    private String bookSource;

    private String bookSourceName;

    private String contactsName;  /*联系人姓名*/

    private String contactsPhone;  /*联系人手机*/

    private String detail;  /*问题描述*/

    /**
     * Image list held as plain strings, alongside lstPhoto, which holds ReportPhoto objects; the
     * two are set separately and nothing here copies one into the other.
     */
    private List<String> imgList;  /*图片列表*/

    /**
     * A String rather than a boolean, so the producer decides how true and false are written.
     */
    private String isAnonymity;  /*是否匿名*/

    private String isDeal;  /*是否处理过*/

    private String locationCode;  /*位置编码*/

    private String locationName;  /*位置名称*/

    private List<ReportPhoto> lstPhoto;   /*报事图片列表*/

    private String organizationId; /*组织ID*/

    private String workOrderOwner;      /*工单主人*/

    /**
     * Grid, project, unit and room each come as a code plus a display name, and equality ignores
     * all of them.
     */
    private String gridCode;

    private String gridName;

    private String projectCode;

    private String projectName;

    private String unitCode;

    private String unitName;

    private String roomCode;

    private String roomName;

    private String workOrderType;  /*工单类型*/

    /**
     * The only key for equals and hashCode; changing it while the object sits in a hash-based set
     * or map makes later lookups miss it.
     */
    private String workOrderCode;   /*工单编码*/

    private String questionClassificationCode;

    private String questionClassificationName;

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

    /**
     * Stores the given list reference, not a copy, so later changes by the caller show through
     * getImgList; setLstPhoto behaves the same way.
     */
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
     * Lists only workOrderCode, detail, workOrderType, locationName and locationCode, and a null
     * field still appears inside its quotes. Example: with code A1, detail leak and the other
     * three null, the result is WorkOrderItemEntity{workOrderCode='A1', detail='leak',
     * workOrderType='null', locationName='null', locationCode='null'}.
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
     * Returns true at once for the same reference, and false for null or any object outside this
     * class and its subclasses; otherwise it compares only workOrderCode, so two items that both
     * lack a code count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkOrderItemEntity)) {
            return false;
        }
        WorkOrderItemEntity value = (WorkOrderItemEntity) obj;
        return  Objects.equals(workOrderCode, value.getWorkOrderCode());
    }

    /**
     * Objects.hashCode gives 0 for a null code, so all codeless items share one hash, which agrees
     * with equals treating them as equal.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(workOrderCode);
    }

}
