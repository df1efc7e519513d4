package com.galnodor.staff.network.api;

import com.galnodor.staff.bean.login_outer.BasicApiResponse;
import com.galnodor.staff.bean.login_outer.OuterLoginRequestEntity;
import com.galnodor.staff.bean.login_outer.OuterMemberInfo;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 外部人员相关接口
 *
 */

public interface DeviceManageApi {


    /**
     * 外部人员登录接口
     *
     * @param entity 登录参数
     * @return 登录结果
     */
    @Headers("Group:XLINK-OUTRESOUCE")
    @POST("/v2/corp_auth")
    Observable<ResponseBody> outerUserLogin(@Body OuterLoginRequestEntity entity);

    /**
     * 获取外部人员信息
     *
     * @return 外部人员信息
     */
    @Headers("Group:device-maintenance")
    @GET("/v2/service/device-manage/device-maintenance/maintenance-member/access")
    Observable<BasicApiResponse<OuterMemberInfo>> getOuterMemberInfo();
}
