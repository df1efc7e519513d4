package com.norbelia.rx_base.bluetooth.repository;

import com.norbelia.rx_base.bluetooth.repository.local.BluetoothLocalDataSourceNew;
import com.norbelia.rx_base.bluetooth.repository.remote.BluetoothRemoteDataSourceNew;

/**
 * Wires the local and remote Bluetooth sources into the repository.
 */
public class InjectionNew {
    public static IBluetoothDataSourceNew provideRepository() {
        return BluetoothRepositoryNew.getInstance(BluetoothLocalDataSourceNew.getInstance(), BluetoothRemoteDataSourceNew.getInstance());
    }
}
