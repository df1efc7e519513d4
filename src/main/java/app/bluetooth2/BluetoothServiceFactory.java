/*
 * Hands out the shared proxy service, with the mock repository as primary and BluetoothRepository
 * as secondary; only the first call's services take effect.
 */
package app.bluetooth2;

import app.bluetooth.mock.MockBluetoothRepository;
import app.bluetooth3.BluetoothRepository;

public class BluetoothServiceFactory {

    public static BluetoothService create() {
        return BluetoothServiceProxy.getInstance(MockBluetoothRepository.getInstance(), BluetoothRepository.getInstance());
    }
}
