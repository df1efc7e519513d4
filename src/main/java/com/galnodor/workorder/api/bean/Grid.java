/*
 * Describes one grid entry through five strings: enable status, id, name, number and org code.
 * gridId and gridNo are kept as separate values that nothing here ties together or checks; every
 * field starts as null and setters store input unchanged.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

public class Grid implements Serializable {
    private String enableStatus;
    private String gridId;
    private String gridName;

    private String gridNo;
    private String orgCode;

    public String getEnableStatus() {
        return this.enableStatus;
    }

    public String getGridId() {
        return this.gridId;
    }

    public String getGridName() {
        return this.gridName;
    }

    public String getGridNo() {
        return this.gridNo;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public void setGridNo(String gridNo) {
        this.gridNo = gridNo;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}
