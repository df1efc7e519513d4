/*
 * Holds a member account and member name as strings, each null until set. It implements
 * Serializable, so it can be written by Java serialization because both fields are Strings.
 */
package com.galnodor.moudule_butler_task.entity;

import java.io.Serializable;

public class HomeKeeperEntity implements Serializable {
    private String memberAccount;
    private String memberName;

    public String getMemberAccount() {
        return memberAccount;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberAccount(String memberAccount) {
        this.memberAccount = memberAccount;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
