/*
 * Retrofit interface with one GET endpoint that fetches QR code data for a project and an account
 * and emits it inside BaseResponseDTO.
 */
package qrcode.api;

import com.norbelia.rx_base.base.BaseResponseDTO;
import com.rx.qrcode.response.QRCodeResponseDTO;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime, and the path resolves against its base URL.
 */
public interface QRCodeApi {


    /**
     * 获取二维码
     * @param projectId 项目ID
     * @param accountId 账号ID
     * @return 接口返回
     */
    @GET("qrcode/v1/qrcode/fetch")
     Observable<BaseResponseDTO<QRCodeResponseDTO>> fetchQRCode(@Query("projectId") String projectId,
                                                                @Query("accountId") String accountId);


}
