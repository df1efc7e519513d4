/*
 * Declares one Retrofit POST that sends a parameter map as the JSON body, carries the
 * url_type:gxadapter header, and returns performance detail wrapped in ResponseObjectEntity.
 */
package com.galnodor.staff.network.api;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.performance.PerformanceDetailCusEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GXAdapterApi {

    /**
     * 基础数据（包含年月度绩效、财产顾问绩效、财产专员绩效）--获取具体信息
     *
     * @param body 请求参数
     * @return 绩效信息
     */
    @POST("acountPerformanceByGx/getAcountPerformanceGrid")
    @Headers("url_type:gxadapter")
    Observable<ResponseObjectEntity<PerformanceDetailCusEntity>> getAcountPerformanceGrid(@Body Map<String, Object> body);


}
