/*
 * One customer-list result row holding area, building, company, customer, project and room
 * identifiers and names as package-private strings, plus getDefault for a sample row. The fields
 * have no initializers, so any field that is not set is null.
 */
package com.galnodor.staff.bean.netbean;

public class CustomerlistResponseBean {
    String areaName;//片区名称
    String buildingName;//楼栋名称
    String companyName;//公司名称
    String custName;//客户名称
    String projectCode;//项目code
    String projectName;//项目名称
    String roomCode;//房间code
    /**
     * Stored and returned as given; no accessor derives it from roomCode.
     */
    String roomCodeYr;
    String roomName;//房间号

    /**
     * Sample row that fills only company, project, building and room name. The other five fields
     * stay null: areaName, custName, projectCode, roomCode and roomCodeYr.
     */
    public static CustomerlistResponseBean getDefault() {
        CustomerlistResponseBean res = new CustomerlistResponseBean();
        res.setCompanyName("A公司");
        res.setProjectName("B项目");
        res.setBuildingName("C小区");
        res.setRoomName("D房间");
        return res;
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
