/*
 * Wraps a list of BillDiscountPlanVo entries.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiscountRulerEntity implements Serializable {
    private List<BillDiscountPlanVo> billDiscountPlanOutVos;

    /**
     * Returns a new empty list when the field is unset, so callers can loop without a null check.
     * Items added to that returned list are not stored back in the field.
     */
    public List<BillDiscountPlanVo> getBillDiscountPlanOutVos() {
        return  billDiscountPlanOutVos == null ? new ArrayList<>() : billDiscountPlanOutVos;

    }

    public void setBillDiscountPlanOutVos(List<BillDiscountPlanVo> billDiscountPlanOutVos) {
        this.billDiscountPlanOutVos = billDiscountPlanOutVos;
    }
}
