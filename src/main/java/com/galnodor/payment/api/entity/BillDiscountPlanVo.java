/*
 * Holds one discount plan for a bill: a description prefix, a plan id, discount amounts kept as
 * text, a list of rule lines, a numeric plan type and a checked flag. Beyond plain accessors, it
 * derives a display name, one joined rule string, a check that the discount amount is a positive
 * number, and a test for the clear-arrears type.
 */
package com.galnodor.payment.api.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class BillDiscountPlanVo implements Serializable {
    /**
     * Values for the type field; isClearArrearsPlan compares type only against TYPE_CLEAR_ARREARS.
     */
    public static final int TYPE_PRE_ACCOUNT = 1;
    public static final int TYPE_CLEAR_ARREARS = 2;

    private String discountRulePrefixDes;
    private String planId;
    /**
     * Kept as text; hasValidDiscountAmount parses it when a numeric check is needed.
     */
    private String discountAmount;
    private String maxDiscountAmount;
    private List<String> discountRuleDetailList;
    private int type;
    private boolean checked;

    public String getDiscountRulePrefixDes() {
        return discountRulePrefixDes;
    }

    public void setDiscountRulePrefixDes(String discountRulePrefixDes) {
        this.discountRulePrefixDes = discountRulePrefixDes;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getMaxDiscountAmount() {
        return maxDiscountAmount;
    }

    public void setMaxDiscountAmount(String maxDiscountAmount) {
        this.maxDiscountAmount = maxDiscountAmount;
    }

    public List<String> getDiscountRuleDetailList() {
        return discountRuleDetailList;
    }

    public void setDiscountRuleDetailList(List<String> discountRuleDetailList) {
        this.discountRuleDetailList = discountRuleDetailList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns the prefix untrimmed when it has any non-blank character, otherwise "", so null and
     * "   " both give "".
     */
    public String getDisplayName() {
        if (discountRulePrefixDes != null && discountRulePrefixDes.trim().length() > 0) {
            return discountRulePrefixDes;
        }
        return "";
    }

    /**
     * Joins the non-blank rule lines with ";" and skips null or blank ones, so ["a", " ", null,
     * "b"] gives "a;b". Kept items are appended untrimmed.
     */
    public String getRuleText() {
        if (discountRuleDetailList == null || discountRuleDetailList.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : discountRuleDetailList) {
            if (item == null || item.trim().length() == 0) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(";");
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * True only when the trimmed text parses as a BigDecimal greater than zero. Null, "", "0.00"
     * and "abc" give false, and " 5 " gives true.
     */
    public boolean hasValidDiscountAmount() {
        if (discountAmount == null || discountAmount.trim().length() == 0) {
            return false;
        }
        try {
            return new BigDecimal(discountAmount.trim()).doubleValue() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean isClearArrearsPlan() {
        return type == TYPE_CLEAR_ARREARS;
    }
}
