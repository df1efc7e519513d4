/*
 * Fetches the user's card info through a BluetoothService from BluetoothServiceFactory and reports
 * the result to OpenDoorView. Loading is shown before the request and dismissed on both success
 * and error. Success passes the bean to showCardNumber, and an error passes the message and a
 * permission flag to requestCardNumError.
 */
package com.rx.bluetooth;

import com.norbelia.rx_base.bluetooth.entry.response.BluetoothBean;
import com.norbelia.rx_base.http.callback.ResultCallback;
import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.norbelia.rx_base.utils.StringUtils;

import contract.OpenDoorView;

import app.bluetooth2.BluetoothService;
import app.bluetooth2.BluetoothServiceFactory;

import io.reactivex.disposables.Disposable;

public class OpenDoorPresenter extends IMVPPresenter<OpenDoorView> {

    private BluetoothService bluetoothApi = BluetoothServiceFactory.create();

    public void requestCardNumber(String projectId, String userId) {
        getView().showLoading();
        bluetoothApi.sendRequest(projectId, userId, new ResultCallback<BluetoothBean>() {
            @Override
            public void onStart(Disposable d) {

            }

            @Override
            public void onReqSuccess(BluetoothBean bluetoothBean) {
                getView().dismissLoading();
                getView().showCardNumber(bluetoothBean);
            }

            @Override
            public void onReqError(String code, String msg) {
                getView().dismissLoading();
                // Only these two exact codes count as permission errors; any other code shows the
                // message as a toast.
                boolean permissionError = StringUtils.equals(code, "404511329") || StringUtils.equals(code, "404511314");
                getView().requestCardNumError(msg, permissionError);
            }
        });
    }
}
