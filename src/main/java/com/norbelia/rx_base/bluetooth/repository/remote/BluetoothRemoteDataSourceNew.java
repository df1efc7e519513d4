/*
 * Remote data source that calls BluetoothApi through HttpUtils and turns each RxJava Maybe into
 * ResultCallback calls. Pass records are posted with a fixed Group header. The card request runs
 * the fetchAll and queryUuid calls together and zips their unwrapped results into one
 * SRBluetoothBeanResponse. An error from any call goes to the callback's onError. Neither
 * subscription is kept, so requests cannot be cancelled from here.
 */
package com.norbelia.rx_base.bluetooth.repository.remote;

import com.norbelia.rx_base.bluetooth.api.BluetoothApi;
import com.norbelia.rx_base.bluetooth.model.SRBluetoothBeanResponse;
import com.norbelia.rx_base.bluetooth.repository.IBluetoothDataSourceNew;
import com.norbelia.rx_base.bluetooth.repository.SaveBluetoothPassRecordRequest;
import com.norbelia.rx_base.http.HttpUtils;
import com.norbelia.rx_base.http.callback.ResultCallback;
import com.norbelia.rx_base.http.utils.TransformUtils;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

/**
 * Description: Bluetooth远程数据源类
 */
public class BluetoothRemoteDataSourceNew implements IBluetoothDataSourceNew {


    /**
     * 单例对象
     */
    private static IBluetoothDataSourceNew instance = null;

    /**
     * 构造方法，私有化
     */
    private BluetoothRemoteDataSourceNew() {
    }

    /**
     * 获取单例
     *
     * @return IBluetoothDataSourceNew
     */
    public static IBluetoothDataSourceNew getInstance() {
        if (instance == null) {
            instance = new BluetoothRemoteDataSourceNew();
        }
        return instance;
    }

    /**
     * 请求保存过闸记录
     */
    @Override
    public void saveBluetoothPassRecord(SaveBluetoothPassRecordRequest recordRequest, ResultCallback<Object> callback) {
        // The Group header value is the same for every record. parseResult turns the
        // BaseResponseDTO envelope into its payload, and the observer receives that payload.
        HttpUtils.getService(BluetoothApi.class).saveBluetoothPassRecord("SMART-LW-PASS",recordRequest)
                .compose(TransformUtils.parseResult())
                .subscribe(new MaybeObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Object object) {
                        callback.onSuccess(object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取蓝牙卡号，需要结合UUID接口一块请求
     *
     * @param resultCallback 回调方法
     */
    @Override
    public void requestBluetoothCardNumNew(String projectId, String accountId, ResultCallback<SRBluetoothBeanResponse> resultCallback) {
        BluetoothApi service = HttpUtils.getService(BluetoothApi.class);
        service.requestBlueToothCardNumNew(projectId, accountId)
                //先解析蓝牙卡号接口结果
                .compose(TransformUtils.parseResult())
                //然后zip合并UUID到一块
                .zipWith(service.requestUUIDList().compose(TransformUtils.parseResult()), (cardNumBean, uuidList) -> {
                    // Builds a fresh object rather than reusing cardNumBean. The card number and
                    // both device lists come from fetchAll, while uuidList comes from queryUuid,
                    // so any UUID list in the fetchAll result is dropped.
                    SRBluetoothBeanResponse bluetoothBeanResponse = new SRBluetoothBeanResponse();
                    bluetoothBeanResponse.setCardNum(cardNumBean.getCardNum());
                    bluetoothBeanResponse.setUuidList(uuidList);
                    bluetoothBeanResponse.setIotList(cardNumBean.getIotList());
                    bluetoothBeanResponse.setLightList(cardNumBean.getLightList());
                    return bluetoothBeanResponse;
                })
                .subscribe(new MaybeObserver<SRBluetoothBeanResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SRBluetoothBeanResponse combineDataDTO) {
                        resultCallback.onSuccess(combineDataDTO);

                    }

                    @Override
                    public void onError(Throwable e) {
                        resultCallback.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
