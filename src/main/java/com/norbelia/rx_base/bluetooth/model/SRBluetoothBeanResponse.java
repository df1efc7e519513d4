/*
 * Holds the same card number and UUID list as BluetoothBean, plus two lists of DataListModel, one
 * for IoT door entries and one for light devices. Every field is a plain getter and setter pair.
 * The setters keep the list they are given, so the caller and this bean share it.
 */
package com.norbelia.rx_base.bluetooth.model;

import com.norbelia.rx_base.bluetooth.entry.response.UUIDResponseDTO;
import com.norbelia.rx_base.bluetooth.response.DataListModel;

import java.util.List;

/**
 * 蓝牙门禁卡号和设备列表：IoT 门禁卡、灯控设备和 UUID 列表
 */
public class SRBluetoothBeanResponse {
    private String cardNum;
    private List<UUIDResponseDTO> uuidList;
    /**
     * Holds the same element type as lightList; which devices land in which list is decided by the
     * reply.
     */
    private List<DataListModel> iotList;
    private List<DataListModel> lightList;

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

    public List<DataListModel> getIotList() {
        return iotList;
    }

    public void setIotList(List<DataListModel> iotList) {
        this.iotList = iotList;
    }

    public List<DataListModel> getLightList() {
        return lightList;
    }

    public void setLightList(List<DataListModel> lightList) {
        this.lightList = lightList;
    }
}
