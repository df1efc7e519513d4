/*
 * Stores a user's profile values as strings that start as "", with setters for avatar, birthday,
 * gender, mobile and nickname.
 */
package com.galnodor.staff.client.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so an instance and its string fields can be written and read back with
 * standard Java serialization.
 */
public class UserInfoModel implements Serializable {

    private String username = "";
    private String nickName = "";
    private String avatar = "";
    private String card_number = "";
    private String name = "";
    private String gender = "";
    private String mobile = "";
    private String email = "";
    private String birthday = "";
    private String remarks = "";
    private String visitType = "";
    private String id = "";

    /**
     * The setters accept null, so each getter maps null back to "" even though the fields start as
     * "".
     */
    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
