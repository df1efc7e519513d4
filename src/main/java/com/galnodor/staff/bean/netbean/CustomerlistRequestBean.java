/*
 * Request body for the customer list call with four string filters: carsNo, custName, roomName and
 * tel. Each one starts as an empty string rather than null.
 */
package com.galnodor.staff.bean.netbean;

public class CustomerlistRequestBean {
    private String carsNo = "";
    private String custName = "";
    private String roomName = "";
    private String tel = "";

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
