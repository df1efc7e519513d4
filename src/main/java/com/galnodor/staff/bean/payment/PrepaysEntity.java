/*
 * Pairs a fee subject name with its amount; the amount stays a string, as in the two-decimal
 * sample, and both fields read null until set.
 */
package com.galnodor.staff.bean.payment;

public class PrepaysEntity {

    /**
     * feeAmount : 11.00
     * subjectName : 车辆管理费
     */

    private String feeAmount;
    private String subjectName;

    public String getFeeAmount() {
        return feeAmount;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
