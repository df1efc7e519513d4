/*
 * Pairs one card number with the UUID sets of its door devices. Both fields have plain setters,
 * and uuidList stays null until set or parsed.
 */
package com.norbelia.rx_base.bluetooth.entry.response;

import java.util.List;

/**
 * 蓝牙门禁卡：卡号与设备服务 UUID 列表
 */
public class BluetoothBean {
    private String cardNum;
    private List<UUIDResponseDTO> uuidList;

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public List<UUIDResponseDTO> getUuidList() {
        return uuidList;
    }

    public void setUuidList(List<UUIDResponseDTO> uuidList) {
        this.uuidList = uuidList;
    }
}
