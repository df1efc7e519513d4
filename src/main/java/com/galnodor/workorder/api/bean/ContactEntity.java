/*
 * Holds a contact's name, phone number and online status as strings, with a no-argument
 * constructor, a two-argument one, and a debug toString.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/**
 * 联系人
 */
public class ContactEntity implements Serializable {


    private String name;
    private String phoneNumer;
    private String onlineStatus;

    /**
     * Declared explicitly because the two-argument constructor below would otherwise remove Java's
     * implicit no-argument one.
     */
    public ContactEntity() {
    }

    public String getName() {
        return name;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getPhoneNumer() {
        return phoneNumer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setPhoneNumer(String phoneNumer) {
        this.phoneNumer = phoneNumer;
    }


    /**
     * Prints all three fields; an unset field shows as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "ContactEntity{" +
                "name='" + name + '\'' +
                ", phoneNumer='" + phoneNumer + '\'' +
                ", onlineStatus='" + onlineStatus + '\'' +
                '}';
    }

    /**
     * Sets name and phone only, so onlineStatus stays null until setOnlineStatus runs.
     */
    public ContactEntity(String name, String phoneNumer) {
        this.name = name;
        this.phoneNumer = phoneNumer;
    }

}
