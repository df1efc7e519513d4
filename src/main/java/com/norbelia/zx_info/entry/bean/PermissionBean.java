/*
 * Serializable pair of strings: a house name, and a doornames value held as a single string that
 * nothing here splits or joins.
 */
package com.norbelia.zx_info.entry.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PermissionBean implements Serializable {
    private String doornames;
    private String housename;

    public String getDoornames() {
        return doornames;
    }

    public String getHousename() {
        return housename;
    }

    public void setDoornames(String doornames) {
        this.doornames = doornames;
    }

    public void setHousename(String housename) {
        this.housename = housename;
    }
}
