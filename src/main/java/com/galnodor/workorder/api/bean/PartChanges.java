/*
 * Serializable record of one changed part, with code, name, cost and quality-assurance date kept
 * as strings behind plain accessors.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

public class PartChanges implements Serializable {

    /**
     * Same fields as PartChangeList but not assignable to it. The cost is text, so any arithmetic
     * on it needs parsing first.
     */
    private String cost;
    private String partCode;
    private String partName;
    private String qualityAssuranceDate;

    public String getCost() {
        return cost;
    }

    public String getPartCode() {
        return partCode;
    }

    public String getPartName() {
        return partName;
    }

    public String getQualityAssuranceDate() {
        return qualityAssuranceDate;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setQualityAssuranceDate(String qualityAssuranceDate) {
        this.qualityAssuranceDate = qualityAssuranceDate;
    }
}
