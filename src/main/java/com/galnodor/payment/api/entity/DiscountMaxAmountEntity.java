/*
 * Holds the largest discount amount as text, with a check for whether a value is present.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;

/**
 * 最大可优惠金额 返回
 */
public class DiscountMaxAmountEntity implements Serializable {
    private String maxDiscountAmount;

    public String getMaxDiscountAmount() {
        return maxDiscountAmount;
    }

    /**
     * True only when the value is non-null and something is left after trim(). For example, "  "
     * gives false, while "0" gives true.
     */
    public boolean hasValue(){
        return maxDiscountAmount!=null&&maxDiscountAmount.trim().length()>0;

    }

    public void setMaxDiscountAmount(String maxDiscountAmount) {
        this.maxDiscountAmount = maxDiscountAmount;
    }
}
