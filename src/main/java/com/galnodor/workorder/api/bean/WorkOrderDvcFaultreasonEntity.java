/*
 * Fault reason record holding a company id, linked ids and a display name. Two instances count as
 * equal whenever their dfrId matches, whatever the other fields hold.
 */
package com.galnodor.workorder.api.bean;

public class WorkOrderDvcFaultreasonEntity extends WorkOrderDvcBaseEntity {

    private String corpId;
    private String dfId;
    private String dfrId;
    private String dpId;
    private String name;

    /**
     * Compares dfrId only, so one instance with dfrId "r1" and name "A" equals another with dfrId
     * "r1" and name "B".
     */
    @Override
    public boolean equals(Object obj) {
        WorkOrderDvcFaultreasonEntity entity = (WorkOrderDvcFaultreasonEntity) obj;
        return dfrId.equals(entity.getDfrId());
    }

    public String getCorpId() {
        return corpId;
    }

    public String getDfId() {
        return dfId;
    }

    public String getDfrId() {
        return dfrId;
    }

    public String getDpId() {
        return dpId;
    }

    public String getName() {
        return name;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setDfId(String dfId) {
        this.dfId = dfId;
    }

    public void setDfrId(String dfrId) {
        this.dfrId = dfrId;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public WorkOrderDvcFaultreasonEntity() {

    }

    /**
     * Parameters come in the order dfId, dfrId, corpId, dpId, name, which differs from the field
     * order, so positional calls must follow this signature.
     */
    public WorkOrderDvcFaultreasonEntity(String dfId, String dfrId, String corpId, String dpId, String name) {
        this.dfId = dfId;
        this.dfrId = dfrId;
        this.corpId = corpId;
        this.dpId = dpId;
        this.name = name;
    }
}
