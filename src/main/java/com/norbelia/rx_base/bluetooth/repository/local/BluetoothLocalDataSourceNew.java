/*
 * Local data source that answers both requests after a one-second delay, with an empty
 * SRBluetoothBeanResponse or a bare Object, ignoring every argument. It never reports an error.
 */
package com.norbelia.rx_base.bluetooth.repository.local;

import android.os.Handler;

import com.norbelia.rx_base.bluetooth.model.SRBluetoothBeanResponse;
import com.norbelia.rx_base.bluetooth.repository.IBluetoothDataSourceNew;
import com.norbelia.rx_base.bluetooth.repository.SaveBluetoothPassRecordRequest;
import com.norbelia.rx_base.http.callback.ResultCallback;

/**
 * Description: Bluetooth本地数据源实现类
 */
public class BluetoothLocalDataSourceNew implements IBluetoothDataSourceNew {
    /**
     * 单例对象
     */
    private static IBluetoothDataSourceNew instance = null;

    /**
     * 构造方法，私有化
     */
    private BluetoothLocalDataSourceNew() {

    }

    /**
     * 获取单例
     *
     * @return IBluetoothDataSourceNew
     */
    public static IBluetoothDataSourceNew getInstance() {
        // Created lazily on the first call, without locking.
        if (instance == null) {
            instance = new BluetoothLocalDataSourceNew();
        }
        return instance;
    }

    @Override
    public void requestBluetoothCardNumNew(String projectId, String accountId, ResultCallback<SRBluetoothBeanResponse> resultCallback) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, such as the main thread. The callback then runs on that same
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resultCallback.onSuccess(new SRBluetoothBeanResponse());
            }
        }, 1000);
    }

    @Override
    public void saveBluetoothPassRecord(SaveBluetoothPassRecordRequest recordRequest, ResultCallback<Object> resultCallback) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resultCallback.onSuccess(new Object());
            }
        }, 1000);
    }
}
