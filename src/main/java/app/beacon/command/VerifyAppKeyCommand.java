/*
 * Writes an app key through AppKeyWriter. Once the write is acknowledged, it reports completion
 * after a delay instead of at once.
 */
package app.beacon.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public class VerifyAppKeyCommand extends AppKeyWriter {


    public VerifyAppKeyCommand(String appKey) {
        super(appKey);
    }

    @Override
    public boolean onWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        markResponded();
        // 模拟通知结果，等待2秒钟
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // VerifyAppKeyCommand.this is needed because plain this here would be the
                    // Runnable. callback is read when the delay ends, not when the Runnable is
                    // posted.
                    callback.onComplete(VerifyAppKeyCommand.this);
                }
            }
        }, 2000);
        return true;

    }


    @Override
    public String getDescription() {
        return "验证AppKey";

    }


}
