/*
 * Carries the content text, appointment time and work order code of a reply through plain
 * accessors with no checks. Unlike the other beans here, it does not implement Serializable.
 */
package com.galnodor.workorder.api.bean;

public class WorkOrderReplyEntity {
    private String contentDetail;
    private String appointmentTime;
    private String workOrderCode;

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getContentDetail() {
        return contentDetail;
    }

    public String getWorkOrderCode() {
        return workOrderCode;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setContentDetail(String contentDetail) {
        this.contentDetail = contentDetail;
    }

    public void setWorkOrderCode(String workOrderCode) {
        this.workOrderCode = workOrderCode;
    }
}
