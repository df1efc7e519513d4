/*
 * Serializable record tying an estate space and an estate stage to a project name. It has plain
 * accessors, and toString shows only the project name.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

public class SpEsteteStageInfoOutVO implements Serializable {
    /**
     * The space id, stage id and stage name are stored independently. Nothing keeps them
     * consistent with each other.
     */
    private String estateSpaceId;
    private String estateStagesId;
    private String estateStagesName;
    private String myProjectName;

    public String getEstateSpaceId() {
        return estateSpaceId;
    }

    public String getEstateStagesId() {
        return estateStagesId;
    }

    public String getEstateStagesName() {
        return estateStagesName;
    }

    public String getMyProjectName() {
        return myProjectName;
    }

    public void setEstateSpaceId(String estateSpaceId) {
        this.estateSpaceId = estateSpaceId;
    }

    public void setEstateStagesId(String estateStagesId) {
        this.estateStagesId = estateStagesId;
    }

    public void setEstateStagesName(String estateStagesName) {
        this.estateStagesName = estateStagesName;
    }

    public void setMyProjectName(String myProjectName) {
        this.myProjectName = myProjectName;
    }

    @Override
    public String toString() {
        // Returns only myProjectName, so the ids and stage name never appear in the string form
        // and an unset name gives null. A list of these prints as its project names.
        return myProjectName;
    }
}
