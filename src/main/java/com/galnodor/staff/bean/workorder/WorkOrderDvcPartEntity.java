/*
 * Represents one device part whose behaviour rests on single fields: dpId alone decides equals and
 * hashCode, and toString returns partName.
 */
package com.galnodor.staff.bean.workorder;

import java.util.Objects;

public class WorkOrderDvcPartEntity extends WorkOrderDvcBaseEntity {

    private String corpId;
    private String dtId;
    private String dpId;
    private String partName;

    /**
     * Null, or an object of another type, gives false, and two parts whose dpId is null both count
     * as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkOrderDvcPartEntity)) {
            return false;
        }
        WorkOrderDvcPartEntity value = (WorkOrderDvcPartEntity) obj;
        return Objects.equals(dpId, value.getDpId());
    }

    /**
     * Returns 0 for a null dpId, which agrees with equals treating such parts as equal.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(dpId);
    }

    public String getCorpId() {
        return corpId;
    }

    public String getDpId() {
        return dpId;
    }

    public String getDtId() {
        return dtId;
    }

    public String getPartName() {
        return partName;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public void setDtId(String dtId) {
        this.dtId = dtId;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    /**
     * Returns partName alone, which can be null.
     */
    @Override
    public String toString() {
        return partName;
    }
}
