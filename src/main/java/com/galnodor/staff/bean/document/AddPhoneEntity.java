/*
 * Holds a phone number string, one KeyValueEntity type and a list of KeyValueEntity types, with
 * plain accessors; nothing checks that the chosen type appears in the list, and the list is stored
 * and returned by reference.
 */
package com.galnodor.staff.bean.document;

import com.galnodor.staff.widget.entity.KeyValueEntity;

import java.util.List;

public class AddPhoneEntity {
    private String phone;
    private KeyValueEntity type;
    private List<KeyValueEntity> phoneTypeList;

    public String getPhone() {
        return phone;
    }

    public List<KeyValueEntity> getPhoneTypeList() {
        return phoneTypeList;
    }

    public KeyValueEntity getType() {
        return type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneTypeList(List<KeyValueEntity> phoneTypeList) {
        this.phoneTypeList = phoneTypeList;
    }

    public void setType(KeyValueEntity type) {
        this.type = type;
    }
}
