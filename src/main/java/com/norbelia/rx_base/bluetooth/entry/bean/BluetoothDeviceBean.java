/*
 * Describes one scanned Bluetooth device: its address, name, signal strength, the platform device
 * object and four bytes taken from a raw byte record. Equality and hashing use only the address,
 * so beans with the same address match even when name or rssi differ.
 */
package com.norbelia.rx_base.bluetooth.entry.bean;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.Keep;

/**
 * Description: 自定义的BluetoothBean
 */
@Keep
public class BluetoothDeviceBean {
    private String address;
    private String name;
    private int rssi;
    private BluetoothDevice mDevice;
    /**
     * Stays four zero bytes, or keeps its last value, whenever setRandomType rejects its input.
     */
    private byte[] randomType = new byte[4];

    public BluetoothDeviceBean() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public void setDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public byte[] getRandomType() {
        return randomType;
    }

    public void setRandomType(byte[] type) {
        if (type == null || type.length == 0) {
            return;
        }
        // Reads type as a chain of length bytes. If type[0]=2, secondIdx is 3; if type[3]=3,
        // thirdIdx is 2+3+2=7; if type[7]=1, directIdx is 2+3+1+5=11 and bytes 11 to 14 are
        // copied, so type needs at least 15 bytes. Bytes are signed, so a length of 0x80 or more
        // counts as negative and can give an index that the range checks reject.
        int secondIdx = type[0] + 1;
        if (!isIndexInRange(type, secondIdx)) {
            return;
        }
        int thirdIdx = type[0] + type[secondIdx] + 2;
        if (!isIndexInRange(type, thirdIdx)) {
            return;
        }
        int directIdx = type[0] + type[secondIdx] + type[thirdIdx] + 5;
        if (!isIndexInRange(type, directIdx) || !isIndexInRange(type, directIdx + 3)) {
            return;
        }
        this.randomType[0] = type[directIdx];
        this.randomType[1] = type[directIdx + 1];
        this.randomType[2] = type[directIdx + 2];
        this.randomType[3] = type[directIdx + 3];
    }

    private static boolean isIndexInRange(byte[] array, int index) {
        return index >= 0 && index < array.length;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BluetoothDeviceBean) {
            return address.equals(((BluetoothDeviceBean) obj).getAddress());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }

}
