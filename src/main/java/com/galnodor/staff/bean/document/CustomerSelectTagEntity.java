/*
 * Carries six string fields: its own id, a project id, a member id, a label name id, a label value
 * id and a label value name. It has plain getters and setters with no checks, so any field left
 * unset reads as null.
 */
package com.galnodor.staff.bean.document;

public class CustomerSelectTagEntity {
    private String id;
    private String projectId;
    private String memberId;
    private String labelNameId;
    private String labelValueId;
    /**
     * Stored alongside labelValueId rather than looked up from it; keeping the two consistent is
     * left to whoever sets them.
     */
    private String labelValueName;

    public String getId() {
        return id;
    }

    public String getLabelNameId() {
        return labelNameId;
    }

    public String getLabelValueId() {
        return labelValueId;
    }

    public String getLabelValueName() {
        return labelValueName;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelNameId(String labelNameId) {
        this.labelNameId = labelNameId;
    }

    public void setLabelValueId(String labelValueId) {
        this.labelValueId = labelValueId;
    }

    public void setLabelValueName(String labelValueName) {
        this.labelValueName = labelValueName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
