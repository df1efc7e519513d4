/*
 * Carries the account, project, person, current face address, gather type and an upload-only flag
 * between the face screens. Every field is a String, int or boolean, so the whole bean serialises
 * and can travel as an Intent extra.
 */
package com.calnonia.face.bean;

import java.io.Serializable;

/**
 * 人脸采集页之间传递的参数（Serializable）
 */
public class FaceIntentBean implements Serializable {
    private String accountId;
    private String projectId;
    private String personId;
    private String faceUrl;
    /**
     * When the sender never sets them, gatherType stays 0 and onlyUplaod stays false.
     */
    private int gatherType;
    private boolean onlyUplaod;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getGatherType() {
        return gatherType;
    }

    public void setGatherType(int gatherType) {
        this.gatherType = gatherType;
    }

    public boolean isOnlyUplaod() {
        return onlyUplaod;
    }

    public void setOnlyUplaod(boolean onlyUplaod) {
        this.onlyUplaod = onlyUplaod;
    }
}
