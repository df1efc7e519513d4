/*
 * Serializable record of one changed part: its code, name, cost and quality-assurance date, all
 * strings with plain accessors.
 */
package com.galnodor.workorder.api.bean;

import java.io.Serializable;

public class PartChangeList implements Serializable {
    /**
     * The cost is text, so summing or comparing costs needs parsing by the caller. PartChanges has
     * the same four fields but is a separate type, so copying between them goes field by field.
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
