/*
 * Holds three strings for one member: notice person, telephone and user id. Each starts as null,
 * and the getters and setters read and write it directly without checks, so readers must allow for
 * null on any field never set.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

public class Member implements Serializable {
    private String noticePerson;
    private String telephone;
    private String userId;

    public String getNoticePerson() {
        return this.noticePerson;
    }

    public String getTelephone() {
        return this.telephone;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setNoticePerson(String noticePerson) {
        this.noticePerson = noticePerson;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
