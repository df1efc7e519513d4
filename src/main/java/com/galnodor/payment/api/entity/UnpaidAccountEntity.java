/*
 * Serializable record of seven string ids and names for area, butler account, object, subject
 * class and subject. Each getter returns "" in place of null, and each setter stores its argument
 * unchecked.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;

public class UnpaidAccountEntity implements Serializable {
    private String areaId;
    private String butlerAccount;
    private String objectId;
    /**
     * The class id and name are separate from subjectId and subjectName. The class keeps no link
     * between them, so setting one pair does not touch the other.
     */
    private String subjectClassId;
    private String subjectClassName;
    private String subjectId;
    private String subjectName;

    /**
     * An empty result covers both an unset value and an empty one, so callers cannot tell them
     * apart through these getters.
     */
    public String getAreaId() {
        return areaId == null ? "" : areaId;
    }

    public String getButlerAccount() {
        return butlerAccount == null ? "" : butlerAccount;
    }

    public String getObjectId() {
        return objectId == null ? "" : objectId;
    }

    public String getSubjectClassId() {
        return subjectClassId == null ? "" : subjectClassId;
    }

    public String getSubjectClassName() {
        return subjectClassName == null ? "" : subjectClassName;
    }

    public String getSubjectId() {
        return subjectId == null ? "" : subjectId;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setButlerAccount(String butlerAccount) {
        this.butlerAccount = butlerAccount;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setSubjectClassId(String subjectClassId) {
        this.subjectClassId = subjectClassId;
    }

    public void setSubjectClassName(String subjectClassName) {
        this.subjectClassName = subjectClassName;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
