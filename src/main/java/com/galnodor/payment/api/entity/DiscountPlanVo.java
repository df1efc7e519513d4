/*
 * Pairs a plan id with its discount amount, both kept as text.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;

public class DiscountPlanVo implements Serializable {
    private String planId;
    private String discountAmount;
    /**
     * This constructor lets code create an empty instance first and fill it through the setters.
     * The two-argument constructor sets both fields at once.
     */
    public DiscountPlanVo() {
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getPlanId() {
        return planId;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public DiscountPlanVo(String planId,String discountAmount) {
        this.planId=planId;
        this.discountAmount = discountAmount;
    }
}
