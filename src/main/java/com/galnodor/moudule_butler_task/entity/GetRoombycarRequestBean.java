/*
 * Carries one carsNo string for a request, null until setCarsNo runs.
 */
package com.galnodor.moudule_butler_task.entity;

public class GetRoombycarRequestBean {
    private String carsNo;

    public String getCarsNo() {
        return carsNo;
    }

    public void setCarsNo(String carsNo) {
        this.carsNo = carsNo;
    }
}
