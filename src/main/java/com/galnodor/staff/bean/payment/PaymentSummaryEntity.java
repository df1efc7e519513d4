/*
 * Holds the overdue property-fee totals: a fee amount plus house and vehicle counts. All three are
 * strings, as the sample shows, so a caller must parse them before doing sums, and each reads null
 * until set.
 */
package com.galnodor.staff.bean.payment;

/**
 * description  逾期物业费数量
 */
public class PaymentSummaryEntity {

    /**
     * feeAmount : 100
     * houseTotal : 10
     * vehicleTotal : 10
     */

    private String feeAmount;
    private String houseTotal;
    private String vehicleTotal;

    public String getFeeAmount() {
        return feeAmount;
    }

    public String getHouseTotal() {
        return houseTotal;
    }

    public String getVehicleTotal() {
        return vehicleTotal;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setHouseTotal(String houseTotal) {
        this.houseTotal = houseTotal;
    }

    public void setVehicleTotal(String vehicleTotal) {
        this.vehicleTotal = vehicleTotal;
    }
}
