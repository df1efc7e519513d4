/*
 * An Android Service that holds a GATT callback, a binder, a connection-state integer and a target
 * code string. Each callback override passes its connection-state, service-discovery or
 * characteristic-read event straight to the base BluetoothGattCallback.
 */
package com.rx.bluetooth.service;

import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class BlueService extends Service {
    private int connectState = -9999;
    private IBinder binder = new LocalBinder();
    private String targetCode = "000000100001";

    public BlueService() {
    }

    /**
     * Returning null from onBind means Android gives bind requests no IBinder to talk to.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class LocalBinder extends Binder {
    }

    /**
     * Being final, this one callback instance stays fixed for the service's lifetime.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
        }
    };
}
