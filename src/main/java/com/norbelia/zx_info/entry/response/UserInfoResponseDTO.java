/*
 * Mutable response holder for one user's details. It carries name, phone, face id and URL, the
 * person id, and four int codes: relationship, sex, staff type and user type. It also holds
 * authorization data as two lists of beans and a map from string keys to integer values. Every
 * getter returns the stored reference itself, so changing a returned list or map changes this
 * object. Int fields read as 0 when the response omits them, while lists, the map and strings stay
 * null, so callers must null-check before iterating.
 */
package com.norbelia.zx_info.entry.response;

import androidx.annotation.Keep;

import com.norbelia.zx_info.entry.bean.AuthSceneBean;
import com.norbelia.zx_info.entry.bean.AuthUserBean;

import java.util.List;
import java.util.Map;

/**
 * 用户信息响应bean
 */
@Keep
public class UserInfoResponseDTO {
    /**
     * Scene-level authorization entries; null when absent, not an empty list.
     */
    private List<AuthSceneBean> authSceneDtos;
    /**
     * Authorization entries as AuthUserBean objects; only the field name suggests a tree shape,
     * nothing here builds or checks one.
     */
    private List<AuthUserBean> authTree;
    /**
     * Integer values keyed by string; a missing key yields null from get, so unboxing the result
     * directly can throw.
     */
    private Map<String, Integer> authTypeMap;
    private String faceId;
    private String faceUrl;
    private String name;
    private String personId;
    private String phone;
    /**
     * Int relationship code; the add screen maps 1 to 6 and 10 to labels, other values to an empty
     * label.
     */
    private int relationship;
    /**
     * Int sex code; the add screen shows 1 and 2 and leaves other values unlabeled.
     */
    private int sex;
    private int staffType;
    private int userType;

    public List<AuthSceneBean> getAuthSceneDtos() {
        return authSceneDtos;
    }

    public List<AuthUserBean> getAuthTree() {
        return authTree;
    }

    public Map<String, Integer> getAuthTypeMap() {
        return authTypeMap;
    }

    public String getFaceId() {
        return faceId;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getName() {
        return name;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPhone() {
        return phone;
    }

    public int getRelationship() {
        return relationship;
    }

    public int getSex() {
        return sex;
    }

    public int getStaffType() {
        return staffType;
    }

    public int getUserType() {
        return userType;
    }

    public void setAuthSceneDtos(List<AuthSceneBean> authSceneDtos) {
        this.authSceneDtos = authSceneDtos;
    }

    public void setAuthTree(List<AuthUserBean> authTree) {
        this.authTree = authTree;
    }

    public void setAuthTypeMap(Map<String, Integer> authTypeMap) {
        this.authTypeMap = authTypeMap;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStaffType(int staffType) {
        this.staffType = staffType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
