/*
 * Repository for access-card data that holds a local and a remote IBluetoothDataSourceNew and
 * exposes the same interface itself. Both overridden requests forward straight to the remote
 * source, so callbacks fire with whatever that source delivers.
 */
package com.norbelia.rx_base.bluetooth.repository;

import com.norbelia.rx_base.bluetooth.model.SRBluetoothBeanResponse;
import com.norbelia.rx_base.http.callback.ResultCallback;

/**
 * Description: 蓝牙门禁的本地和网络数据仓库类
 */
public class BluetoothRepositoryNew implements IBluetoothDataSourceNew {
    /**
     * Bluetooth的本地数据源
     */
    private IBluetoothDataSourceNew mLocalDataSource;
    /**
     * Bluetooth的远程数据源
     */
    private IBluetoothDataSourceNew mRemoteDataSource;

    /**
     * 单例对象
     */
    private static IBluetoothDataSourceNew instance = null;

    /**
     * 构造方法
     *
     * @param localDataSource 本地数据源
     * @param remoteDataSource 远程数据源
     */
    public BluetoothRepositoryNew(IBluetoothDataSourceNew localDataSource,
                                  IBluetoothDataSourceNew remoteDataSource) {
        // Neither source is checked for null. The remote source must be non-null before either
        // request is called, because both requests are forwarded to it.
        this.mLocalDataSource = localDataSource;
        this.mRemoteDataSource = remoteDataSource;
    }

    /**
     * 获取单例
     *
     * @param localDataSource 本地数据源
     * @param remoteDataSource 远程数据源
     * @return IBluetoothDataSourceNew
     */
    public static IBluetoothDataSourceNew
    getInstance(IBluetoothDataSourceNew localDataSource,
                IBluetoothDataSourceNew remoteDataSource) {
        // Created lazily on the first call, without locking. Later calls return that first
        // instance and ignore the data sources they pass.
        if (instance == null) {
            instance = new BluetoothRepositoryNew(localDataSource, remoteDataSource);
        }
        return instance;
    }


    /**
     * 获取蓝牙卡号
     */
    @Override
    public void requestBluetoothCardNumNew(String projectId, String accountId, ResultCallback<SRBluetoothBeanResponse> resultCallback) {
        mRemoteDataSource.requestBluetoothCardNumNew(projectId, accountId, resultCallback);
    }


    /**
     * 请求存储过闸记录
     */
    @Override
    public void saveBluetoothPassRecord(SaveBluetoothPassRecordRequest recordRequest, ResultCallback<Object> callback) {
        mRemoteDataSource.saveBluetoothPassRecord(recordRequest, callback);
    }
}
