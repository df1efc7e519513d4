/*
 * Pairs a member account with a display name as two strings. Each has a plain getter and setter
 * with no validation, and both stay null until set.
 */
package com.galnodor.staff.bean.task;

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
