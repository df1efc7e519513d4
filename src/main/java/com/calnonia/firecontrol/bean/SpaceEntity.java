/*
 * Holds a place as up to five nested levels, each with an id and a name, and joins the names into
 * one location string. It implements Serializable so the whole object can be passed on as one
 * value. Every getter returns an empty string for a null field.
 */
package com.calnonia.firecontrol.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class SpaceEntity implements Serializable {

    /**
     * Each level's id and name are set independently, and getLocation reads only the names.
     */
    private String oneSpaceId;
    private String oneSpaceName;
    private String twoSpaceId;
    private String twoSpaceName;
    private String threeSpaceId;
    private String threeSpaceName;
    private String fourSpaceId;
    private String fourSpaceName;
    private String fiveSpaceId;
    private String fiveSpaceName;

    public String getFiveSpaceId() {
        return fiveSpaceId == null ? "" : fiveSpaceId;
    }

    public String getFiveSpaceName() {
        return fiveSpaceName == null ? "" : fiveSpaceName;
    }

    public String getFourSpaceId() {
        return fourSpaceId == null ? "" : fourSpaceId;
    }

    public String getFourSpaceName() {
        return fourSpaceName == null ? "" : fourSpaceName;
    }

    /**
     * Builds the string from level one down, joined by hyphens, and stops at the first empty level
     * from two onward. With names A, B, empty, D the result is A-B, because D is never reached.
     * Level one is always appended even when empty, so an empty level one with level two B gives
     * -B.
     */
    public String getLocation() {
        StringBuilder sb = new StringBuilder();
        sb.append(getOneSpaceName());
        // TextUtils.isEmpty treats null and zero length alike, though the getters already turn
        // null into an empty string.
        if (!TextUtils.isEmpty(getTwoSpaceName())) {
            sb.append("-").append(getTwoSpaceName());
            if (!TextUtils.isEmpty(getThreeSpaceName())) {
                sb.append("-").append(getThreeSpaceName());

                if (!TextUtils.isEmpty(getFourSpaceName())) {
                    sb.append("-").append(getFourSpaceName());

                    if (!TextUtils.isEmpty(getFiveSpaceName())) {
                        sb.append("-").append(getFiveSpaceName());
                    }
                }
            }
        }

        // If every name is empty, the result is an empty string.
        return sb.toString();
    }

    public String getOneSpaceId() {
        return oneSpaceId == null ? "" : oneSpaceId;
    }

    public String getOneSpaceName() {
        return oneSpaceName == null ? "" : oneSpaceName;
    }

    public String getThreeSpaceId() {
        return threeSpaceId == null ? "" : threeSpaceId;
    }

    public String getThreeSpaceName() {
        return threeSpaceName == null ? "" : threeSpaceName;
    }

    public String getTwoSpaceId() {
        return twoSpaceId == null ? "" : twoSpaceId;
    }

    public String getTwoSpaceName() {
        return twoSpaceName == null ? "" : twoSpaceName;
    }

    public void setFiveSpaceId(String fiveSpaceId) {
        this.fiveSpaceId = fiveSpaceId;
    }

    public void setFiveSpaceName(String fiveSpaceName) {
        this.fiveSpaceName = fiveSpaceName;
    }

    public void setFourSpaceId(String fourSpaceId) {
        this.fourSpaceId = fourSpaceId;
    }

    public void setFourSpaceName(String fourSpaceName) {
        this.fourSpaceName = fourSpaceName;
    }

    public void setOneSpaceId(String oneSpaceId) {
        this.oneSpaceId = oneSpaceId;
    }

    public void setOneSpaceName(String oneSpaceName) {
        this.oneSpaceName = oneSpaceName;
    }

    public void setThreeSpaceId(String threeSpaceId) {
        this.threeSpaceId = threeSpaceId;
    }

    public void setThreeSpaceName(String threeSpaceName) {
        this.threeSpaceName = threeSpaceName;
    }

    public void setTwoSpaceId(String twoSpaceId) {
        this.twoSpaceId = twoSpaceId;
    }

    public void setTwoSpaceName(String twoSpaceName) {
        this.twoSpaceName = twoSpaceName;
    }
}
