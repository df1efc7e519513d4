/*
 * Loads door credentials and saves pass records through the repository from InjectionNew, wrapping
 * each request in the view's loading indicator and passing results to OpenDoorView.
 */
package com.rx.bluetooth.srbluetooth;

import com.norbelia.rx_base.bluetooth.model.SRBluetoothBeanResponse;
import com.norbelia.rx_base.bluetooth.repository.IBluetoothDataSourceNew;
import com.norbelia.rx_base.bluetooth.repository.InjectionNew;
import com.norbelia.rx_base.bluetooth.repository.SaveBluetoothPassRecordRequest;
import com.norbelia.rx_base.http.callback.ResultCallback;
import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.norbelia.rx_base.utils.StringUtils;

import io.reactivex.disposables.Disposable;

import opendoor.OpenDoorView;

public class SROpenDoorPresenter extends IMVPPresenter<OpenDoorView> {

    private IBluetoothDataSourceNew repository;

    public SROpenDoorPresenter() {
        repository = InjectionNew.provideRepository();
    }

    /**
     * @param projectId 项目id
     * @param uid       用户id
     */
    public void loadCardNum(String projectId, String uid) {
        // Loading is dismissed on both error and success before the view is told.
        getView().showLoading();
        repository.requestBluetoothCardNumNew(
                projectId,
                uid,
                new ResultCallback<SRBluetoothBeanResponse>() {
                    @Override
                    public void onStart(Disposable disposable) {

                    }

                    @Override
                    public void onReqError(String code, String msg) {
                        getView().dismissLoading();
                        // isPermission is true only for the two listed codes; any other code lets
                        // the view toast the message.
                        getView().requestCardNumError(msg,
                                StringUtils.equals(code, "404511329") || StringUtils.equals(code, "404511314"));
                    }

                    @Override
                    public void onReqSuccess(SRBluetoothBeanResponse blueToothBeanList) {
                        getView().dismissLoading();
                        getView().onBluetoothBeanResponse(blueToothBeanList);
                    }

                }

        );
    }

    /**
     * The outcome only dismisses the loading indicator; success and failure leave the screen's
     * state unchanged.
     */
    public void savePassRecord(SaveBluetoothPassRecordRequest requestBody) {
        getView().showLoading();
        repository.saveBluetoothPassRecord(requestBody, new ResultCallback<Object>() {
            @Override
            public void onStart(Disposable disposable) {

            }

            @Override
            public void onReqSuccess(Object o) {
                getView().dismissLoading();
            }

            @Override
            public void onReqError(String code, String msg) {
                getView().dismissLoading();
            }

        });
    }

}
