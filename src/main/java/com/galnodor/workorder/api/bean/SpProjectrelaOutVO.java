/*
 * Serializable record relating project ids and names under the my, yr and cr prefixes. It has
 * plain accessors, and toString shows only myProjectName.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

public class SpProjectrelaOutVO implements Serializable {
    /**
     * The cr-prefixed ids are separate from myProjectId and yrProjectId. Nothing links them or
     * checks that they agree.
     */
    private String crMyProjectId;
    private String crYrProjectId;
    private String id;
    private String myProjectId;
    /**
     * Only this name is used by toString. yrProjectName is carried along but never printed.
     */
    private String myProjectName;
    private String yrProjectId;
    private String yrProjectName;

    public String getCrMyProjectId() {
        return crMyProjectId;
    }

    public String getCrYrProjectId() {
        return crYrProjectId;
    }

    public String getId() {
        return id;
    }

    public String getMyProjectId() {
        return myProjectId;
    }

    public String getMyProjectName() {
        return myProjectName;
    }

    public String getYrProjectId() {
        return yrProjectId;
    }

    public String getYrProjectName() {
        return yrProjectName;
    }

    public void setCrMyProjectId(String crMyProjectId) {
        this.crMyProjectId = crMyProjectId;
    }

    public void setCrYrProjectId(String crYrProjectId) {
        this.crYrProjectId = crYrProjectId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMyProjectId(String myProjectId) {
        this.myProjectId = myProjectId;
    }

    public void setMyProjectName(String myProjectName) {
        this.myProjectName = myProjectName;
    }

    public void setYrProjectId(String yrProjectId) {
        this.yrProjectId = yrProjectId;
    }

    public void setYrProjectName(String yrProjectName) {
        this.yrProjectName = yrProjectName;
    }

    @Override
    public String toString() {
        // Returns just myProjectName, so two records with the same name but different ids print
        // identically, and a record with no name set returns null.
        return  myProjectName;
    }
}
