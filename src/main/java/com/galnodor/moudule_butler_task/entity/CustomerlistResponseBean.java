/*
 * Holds one customer list row: company, project, area, building and room names and codes, plus the
 * customer name, all as strings. getDefault builds a row with fixed labels. Every other path
 * leaves fields null until the setters assign them.
 */
package com.galnodor.moudule_butler_task.entity;

public class CustomerlistResponseBean {
    String areaName;
    String buildingName;
    String companyName;
    String custName;
    String projectCode;
    String projectName;
    /**
     * roomCode and roomCodeYr are separate fields; setting one never changes the other or
     * roomName.
     */
    String roomCode;
    String roomCodeYr;
    String roomName;//房间号

    /**
     * Each call returns a new instance with only the company, project, building and room names
     * filled with fixed labels. areaName, custName, projectCode, roomCode and roomCodeYr stay
     * null, so callers must handle null for those fields.
     */
    public static CustomerlistResponseBean getDefault() {
        CustomerlistResponseBean b = new CustomerlistResponseBean();
        b.setCompanyName("A公司");
        b.setProjectName("B项目");
        b.setBuildingName("C小区");
        b.setRoomName("D房间");
        return b;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCustName() {
        return custName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getRoomCodeYr() {
        return roomCodeYr;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setRoomCodeYr(String roomCodeYr) {
        this.roomCodeYr = roomCodeYr;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
