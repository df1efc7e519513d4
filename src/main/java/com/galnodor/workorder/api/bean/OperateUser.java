/*
 * Serializable record of who performed an operation: name, phone, account and user type, each a
 * string with a getter and setter that store and return it unchanged.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/**
 * 操作者
 */
public class OperateUser implements Serializable{

    private String operateName;

    /**
     * A string, so leading zeros and any plus sign are kept as given.
     */
    private String operatePhone;

    private String operateUserAccount;

    /**
     * Free text. Nothing limits it to a fixed set of values.
     */
    private String operateUserType;

    public String getOperateName() {
        return operateName;
    }

    public String getOperatePhone() {
        return operatePhone;
    }

    public String getOperateUserAccount() {
        return operateUserAccount;
    }

    public String getOperateUserType() {
        return operateUserType;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public void setOperatePhone(String operatePhone) {
        this.operatePhone = operatePhone;
    }

    public void setOperateUserAccount(String operateUserAccount) {
        this.operateUserAccount = operateUserAccount;
    }

    public void setOperateUserType(String operateUserType) {
        this.operateUserType = operateUserType;
    }
}
