/*
 * Carries four search strings (carsNo, custName, roomName and tel) for a customer list request.
 * Each starts as an empty string, so the getters return "" rather than null unless a setter stores
 * null.
 */
package com.galnodor.moudule_butler_task.entity;

public class CustomerlistRequestBean {
    private String carsNo = "";//车牌号
    private String custName = "";
    private String roomName = "";
    private String tel= "";

    public String getCarsNo() {
        return carsNo;
    }

    public String getCustName() {
        return custName;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getTel() {
        return tel;
    }

    public void setCarsNo(String carsNo) {
        this.carsNo = carsNo;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
