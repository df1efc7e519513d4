/*
 * Contract shared by the local, remote and repository data sources, where each request reports its
 * result through a ResultCallback. The nested RequestBluetoothCardNumCallback is declared here,
 * but none of this interface's methods take it.
 */
package com.norbelia.rx_base.bluetooth.repository;

import com.norbelia.rx_base.bluetooth.model.SRBluetoothBeanResponse;
import com.norbelia.rx_base.http.callback.ResultCallback;

/**
 * Description: Bluetooth数据源接口类
 */
public interface IBluetoothDataSourceNew {

    interface RequestBluetoothCardNumCallback {
        void requestCardNumSuccess(String cardNum);

        void requestCardNumError(String msg, boolean isTag5);
    }

    /**
     * 提交过闸记录
     */
    void saveBluetoothPassRecord(SaveBluetoothPassRecordRequest recordRequest, ResultCallback<Object> callback);

    /**
     * 新的获取蓝牙门禁卡和设备列表
     */
    void requestBluetoothCardNumNew(String projectId, String accountId, ResultCallback<SRBluetoothBeanResponse> resultCallback);

}
