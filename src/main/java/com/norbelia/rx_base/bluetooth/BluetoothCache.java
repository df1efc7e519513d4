/*
 * Holds one process-wide SRBluetoothBeanResponse in an eagerly created singleton.
 * requestNewBluetoothCardNum fetches the card and device lists through the repository from
 * InjectionNew and stores the result only when the request succeeds. getBluetoothBean returns
 * whatever was stored last, or null before the first success and after clearBluetoothBean.
 */
package com.norbelia.rx_base.bluetooth;

import android.util.Log;

import com.google.gson.Gson;
import com.norbelia.rx_base.bluetooth.model.SRBluetoothBeanResponse;
import com.norbelia.rx_base.bluetooth.repository.InjectionNew;
import com.norbelia.rx_base.http.callback.ResultCallback;

import io.reactivex.disposables.Disposable;

/**
 * 蓝牙数据缓存
 */
public class BluetoothCache {
    private static final BluetoothCache instance = new BluetoothCache();
    /**
     * Written only by the success callback and by clearBluetoothBean, so a failed request leaves
     * the previous value in place.
     */
    private SRBluetoothBeanResponse bluetoothBean;

    public static BluetoothCache getInstance() {
        return instance;
    }

    private BluetoothCache() {

    }

    private void setBluetoothBean(SRBluetoothBeanResponse bluetoothBean) {
        this.bluetoothBean = bluetoothBean;
    }

    /**
     * 清空
     */
    public void clearBluetoothBean() {
        this.bluetoothBean = null;
        Log.d("BluetoothCache", "clearBluetoothBean:" + new Gson().toJson(bluetoothBean));
    }

    /**
     * 获取
     */
    public SRBluetoothBeanResponse getBluetoothBean() {
        return bluetoothBean;
    }


    /**
     * 新的获取蓝牙门禁卡和设备列表
     */
    public void requestNewBluetoothCardNum(String accountId) {
        Log.d("BluetoothCache", "accountId:" + accountId);
        // Passes an empty project id. The result arrives asynchronously, so getBluetoothBean can
        // still return the old value right after this call returns.
        InjectionNew.provideRepository().requestBluetoothCardNumNew("", accountId, new ResultCallback<SRBluetoothBeanResponse>() {
            @Override
            public void onStart(Disposable d) {

            }

            @Override
            public void onReqSuccess(SRBluetoothBeanResponse data) {
                setBluetoothBean(data);
                Log.d("BluetoothCache", "onReqSuccess:" + new Gson().toJson(data));
            }

            @Override
            public void onReqError(String code, String msg) {

            }
        });
    }

}
