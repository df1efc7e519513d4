/*
 * Carries one approver's name, phone, account and user type as four separate strings with no
 * checks.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/**
 * 一级审批 二级审批 三级审批 操作人信息
 */
public class ApproveLevelEntity implements Serializable {

    /**
     * All four fields stay null until their setters run, because only the implicit no-argument
     * constructor exists.
     */
    private String operateName;
    private String operatePhone;
    private String operateUserAccount;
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

    /**
     * Builds a debug string of all four fields, phone number included. A null field prints as the
     * text null inside the quotes.
     */
    @Override
    public String toString() {
        return "ApproveLevelEntity{" +
                "operateName='" + operateName + '\'' +
                ", operatePhone='" + operatePhone + '\'' +
                ", operateUserAccount='" + operateUserAccount + '\'' +
                ", operateUserType='" + operateUserType + '\'' +
                '}';
    }
}
