/*
 * Plain holder for one car-list record with four string fields and their accessors. The fields are
 * package-private and start null, and no accessor changes the value it passes through.
 */
package com.galnodor.staff.bean.netbean;

public class CarlistResponseBean {
    String cars_no;
    String mobile;
    String person;


    String project;

    public String getCars_no() {
        return cars_no;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPerson() {
        return person;
    }


    public String getProject() {
        return project;
    }

    public void setCars_no(String cars_no) {
        this.cars_no = cars_no;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setProject(String project) {
        this.project = project;
    }
}
