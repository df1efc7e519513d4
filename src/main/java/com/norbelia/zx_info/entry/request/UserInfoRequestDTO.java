/*
 * Mutable request holder with the same five scalar fields as the save-authorization request but no
 * id lists: org, project, room and person ids, plus an int category. The category defaults to 0
 * when never set, and the string ids default to null.
 */
package com.norbelia.zx_info.entry.request;

import androidx.annotation.Keep;

/**
 * Kept from shrinking so its field names stay as declared.
 */
@Keep
public class UserInfoRequestDTO {
    private String orgId;
    private int personBigCategory;
    private String personId;
    private String projectId;
    private String roomId;

    public String getOrgId() {
        return orgId;
    }

    public int getPersonBigCategory() {
        return personBigCategory;
    }

    public String getPersonId() {
        return personId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPersonBigCategory(int personBigCategory) {
        this.personBigCategory = personBigCategory;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
