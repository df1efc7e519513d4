/*
 * Request body for one pass through a door: the account and the device serial. It has setters only
 * and no getters, so the fields are read only when the request is serialized.
 */
package com.norbelia.rx_base.bluetooth.repository;

/**
 * 过闸记录：开门的账号和门禁设备序列号
 */
public class SaveBluetoothPassRecordRequest {
    private String accountId;
    private String deviceSerialNo;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setDeviceSerialNo(String deviceSerialNo) {
        this.deviceSerialNo = deviceSerialNo;
    }
}
