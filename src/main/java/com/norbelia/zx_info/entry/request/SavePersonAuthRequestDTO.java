/*
 * Plain mutable holder for one save-person-authorization request. It carries the person, org,
 * project and room ids, a numeric category, and three lists of region, resource and scene ids.
 * Getters and setters store and return the same references without checks, so any reference field
 * may be null or an empty list.
 */
package com.norbelia.zx_info.entry.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SavePersonAuthRequestDTO {
    private List<String> authRegionIds;//区域ID
    /**
     * Holds resource ids as plain strings; nothing here constrains their format or rejects
     * duplicates.
     */
    private List<String> authResList;
    private String orgId;//组织id
    /**
     * Being an int, an unset category reads as 0 rather than null.
     */
    private int personBigCategory;//类型
    private String personId;//人员ID
    private String projectId;//项目id
    private String roomId;//房间id
    private List<String> sceneIdList;//场景Id

    public List<String> getAuthRegionIds() {
        return authRegionIds;
    }

    public List<String> getAuthResList() {
        return authResList;
    }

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

    public List<String> getSceneIdList() {
        return sceneIdList;
    }

    public void setAuthRegionIds(List<String> authRegionIds) {
        this.authRegionIds = authRegionIds;
    }

    public void setAuthResList(List<String> authResList) {
        this.authResList = authResList;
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

    public void setSceneIdList(List<String> sceneIdList) {
        this.sceneIdList = sceneIdList;
    }
}
