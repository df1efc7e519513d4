/*
 * Pairs a project code and name with a second code and name, all Strings behind plain accessors;
 * since no serialVersionUID is declared, the JVM derives one from the class shape, so changing the
 * fields breaks reading copies serialized before.
 */
package com.galnodor.moudule_butler_task.entity;

import java.io.Serializable;

public class PaymentProjectEntity implements Serializable {
    private String projectCode;
    private String projectName;
    private String projectYrCode;
    /**
     * Set independently of projectCode and projectName; nothing here ties the two code/name pairs
     * together.
     */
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
