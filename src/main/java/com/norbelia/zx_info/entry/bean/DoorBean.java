/*
 * Serializable holder for one door: its id, its display name, the id of the house it belongs to,
 * and a selection flag that callers can set and read.
 */
package com.norbelia.zx_info.entry.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DoorBean implements Serializable {
    private String doorId;
    private String doorName;
    private String houseId;
    private boolean isSelected;

    public String getDoorId() {
        return doorId;
    }

    public String getDoorName() {
        return doorName;
    }

    public String getHouseId() {
        return houseId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDoorId(String doorId) {
        this.doorId = doorId;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
