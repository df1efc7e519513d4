/*
 * Pair of strings, a title and a door value, with plain getters and setters. It does not implement
 * Serializable.
 */
package com.norbelia.zx_info.entry.bean;

import androidx.annotation.Keep;

@Keep
public class PermissionResultBean {
    private String door;
    private String title;

    public String getDoor() {
        return door;
    }

    public String getTitle() {
        return title;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
