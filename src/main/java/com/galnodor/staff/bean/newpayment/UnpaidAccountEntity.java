/*
 * Holds seven string fields: subject class id and name, area, object, subject id and name, and
 * butler account. It has only the implicit no-argument constructor, so every field starts null.
 * Setters store values unchecked, and each getter returns an empty string in place of null.
 */
package com.galnodor.staff.bean.newpayment;

public class UnpaidAccountEntity {


    /**
     * subjectClassId and subjectId are separate fields, and nothing here checks that the subject
     * belongs to the class.
     */
    private String subjectClassId;
    private String subjectClassName;
    private String areaId;
    private String objectId;
    private String subjectName;
    private String butlerAccount;
    private String subjectId;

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

    /**
     * An unset subjectId reads back as "", so a map keyed by getSubjectId() would put all unset
     * rows under the one key "".
     */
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
