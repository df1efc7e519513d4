/*
 * Part record with a company id, dpId, dtId and a name; equality rests on dpId alone, and toString
 * prints only partName.
 */
package com.galnodor.workorder.api.bean;

public class WorkOrderDvcPartEntity extends WorkOrderDvcBaseEntity {

    private String corpId;
    private String dpId;
    private String dtId;
    private String partName;

    /**
     * Two parts with the same dpId are equal even when partName or dtId differ.
     */
    @Override
    public boolean equals(Object obj) {
        WorkOrderDvcPartEntity entity = (WorkOrderDvcPartEntity) obj;
        return dpId.equals(entity.getDpId());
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
     * Returns partName only, so text views show the name and no ids.
     */
    @Override
    public String toString() {
        return partName;
    }
}
