/*
 * Serializable holder for one house: its id, its name, its doors as a list of DoorBean, and a
 * select-all flag kept apart from each door's own flag.
 */
package com.norbelia.zx_info.entry.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class HouseBean implements Serializable {
    private String houseId;
    private boolean isSelectAll;
    private List<DoorBean> list;
    private String name;

    public String getHouseId() {
        return houseId;
    }

    /**
     * Returns the stored reference, which may be null. Unlike AuthUserBean.getList, this getter
     * never creates an empty list.
     */
    public List<DoorBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setList(List<DoorBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }
}
