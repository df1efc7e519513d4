package com.galnodor.staff.bean.payment;

import java.io.Serializable;

/**
 * An owner of a house in arrears (an entry of PaymentOwnedInfoEntity's custDatas): the name and
 * the phone numbers, comma-separated when there are several.
 */
public class PaymentHouseOwnerEntity implements Serializable {
    private String ownerName;
    private String mobile;

    public String getOwnerName() {
        return ownerName;
    }

    public String getMobile() {
        return mobile;
    }
}
