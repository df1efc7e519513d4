/*
 * Request body for the room lookup by car, holding only carsNo.
 */
package com.galnodor.staff.bean.netbean;

public class GetRoombycarRequestBean {
    private String carsNo;
    public String getCarsNo() {
        return carsNo;
    }

    public void setCarsNo(String carsNo) {
        this.carsNo = carsNo;
    }
}
