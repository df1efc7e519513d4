/*
 * Retrofit service that posts a visitor registration as the request body and answers an untyped
 * response.
 */
package app.visit.api;

import com.norbelia.register.entry.request.VisitorRegisterRequestDTO;
import com.norbelia.rx_base.base.BaseResponseDTO;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 访客登记接口
 */
public interface VisitorRegisterApi {

    @POST("visitor/v1/visitorRegister")
    Observable<BaseResponseDTO<Object>> register(@Body VisitorRegisterRequestDTO requestDTO);
}
