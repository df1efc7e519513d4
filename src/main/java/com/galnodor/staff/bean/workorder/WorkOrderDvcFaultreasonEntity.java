/*
 * Represents one fault reason as five string fields, with identity for equals and hashCode based
 * on dfrId alone. A HashSet therefore treats two objects with the same dfrId as one, even if their
 * names differ.
 */
package com.galnodor.staff.bean.workorder;

import java.util.Objects;

public class WorkOrderDvcFaultreasonEntity extends WorkOrderDvcBaseEntity {

    /**
     * Leaves every field null, to be filled in through the setters.
     */
    public WorkOrderDvcFaultreasonEntity() {
    }

    public WorkOrderDvcFaultreasonEntity(String dfId, String dfrId, String corpId, String dpId, String name) {
        this.dfId = dfId;
        this.dfrId = dfrId;
        this.corpId = corpId;
        this.dpId = dpId;
        this.name = name;
    }

    private String dfId;
    private String dfrId;
    private String corpId;
    private String dpId;
    private String name;

    /**
     * Null, or any object that is not this class or a subclass, gives false; two instances whose
     * dfrId is null both count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WorkOrderDvcFaultreasonEntity)) {
            return false;
        }
        WorkOrderDvcFaultreasonEntity value = (WorkOrderDvcFaultreasonEntity) obj;
        return Objects.equals(dfrId, value.getDfrId());
    }

    /**
     * Changing dfrId after the object has gone into a hash-based set or map makes later lookups
     * miss it.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(dfrId);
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
}
