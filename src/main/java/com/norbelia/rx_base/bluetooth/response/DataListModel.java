/*
 * Serializable holder for a card number and a device serial number, with plain getters and setters
 * and no checks on either value.
 */
package com.norbelia.rx_base.bluetooth.response;

import java.io.Serializable;

public class DataListModel implements Serializable {

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    private String cardNo;


    public String getDeviceSerialNo() {
        return deviceSerialNo;
    }

    public void setDeviceSerialNo(String deviceSerialNo) {
        this.deviceSerialNo = deviceSerialNo;
    }

    private String deviceSerialNo;
}
