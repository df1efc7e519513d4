/*
 * Declares the Retrofit endpoints for Bluetooth access cards, each returning an RxJava Maybe of a
 * BaseResponseDTO envelope that callers unwrap before use. The remote data source pairs the
 * fetchAll call with queryUuid and zips both into one SRBluetoothBeanResponse. The pass-record
 * POST carries a Group header chosen by its caller.
 */
package com.norbelia.rx_base.bluetooth.api;

import androidx.annotation.Keep;

import com.norbelia.rx_base.base.BaseResponseDTO;
import com.norbelia.rx_base.bluetooth.entry.response.UUIDResponseDTO;
import com.norbelia.rx_base.bluetooth.model.SRBluetoothBeanResponse;
import com.norbelia.rx_base.bluetooth.repository.SaveBluetoothPassRecordRequest;

import io.reactivex.Maybe;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Description: 蓝牙相关网络接口
 */
@Keep
public interface BluetoothApi {

    /**
     * Returns only a card number string, unlike fetchAll below, whose result also carries the
     * device lists.
     */
    @GET("v1/card/bt/fetch")
    Maybe<BaseResponseDTO<String>> requestBlueToothCardNum(@Query("projectId") String projectId,
                                                           @Query("accountId") String accountId);

    /**
     * 提交过闸记录
     */
    @POST("lw/v1/bluetooth/saveBluetoothPassRecord")
    Maybe<BaseResponseDTO<Object>> saveBluetoothPassRecord(@Header("Group") String group,
                                                           @Body SaveBluetoothPassRecordRequest requestDTO);

    /**
     * 新的获取蓝牙门禁卡和设备列表
     */
    @GET("v1/card/bt/fetchAll")
    Maybe<BaseResponseDTO<SRBluetoothBeanResponse>> requestBlueToothCardNumNew(@Query("projectId") String projectId,
                                                                               @Query("accountId") String accountId);

    /**
     * 获取UUID list列表
     */
    @GET("v1/card/bt/queryUuid")
    Maybe<BaseResponseDTO<List<UUIDResponseDTO>>> requestUUIDList();
}
