/*
 * Pairs a project code and name with a second code and name pair, all four held as strings with
 * plain getters and setters. No field is checked or derived from another. A code and its name can
 * therefore disagree if they are set separately.
 */
package com.galnodor.staff.bean.payment;

public class PaymentProjectEntity {

    private String projectCode;
    private String projectName;
    private String projectYrCode;
    private String projectYrName;

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectYrCode() {
        return projectYrCode;
    }

    public String getProjectYrName() {
        return projectYrName;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectYrCode(String projectYrCode) {
        this.projectYrCode = projectYrCode;
    }

    public void setProjectYrName(String projectYrName) {
        this.projectYrName = projectYrName;
    }
}
