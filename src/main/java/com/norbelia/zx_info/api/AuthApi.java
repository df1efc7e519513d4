/*
 * Declares Retrofit HTTP endpoints for the person-authorisation feature. Three calls list, add and
 * delete the cohabitants of a room within a project. Two more fetch a person's details and save
 * their authorisation form. Every call wraps its payload in BaseResponseDTO. The cohabitant calls
 * return Maybe, while the person calls return Observable. Query arguments become URL parameters,
 * and @Body objects are serialised by the Retrofit converter.
 */
package com.norbelia.zx_info.api;

import com.norbelia.rx_base.base.BaseResponseDTO;
import com.norbelia.zx_info.entry.bean.InmateBean;
import com.norbelia.zx_info.entry.request.SavePersonAuthRequestDTO;
import com.norbelia.zx_info.entry.request.UserInfoRequestDTO;
import com.norbelia.zx_info.entry.response.AddInmateResponseDTO;
import com.norbelia.zx_info.entry.response.UserInfoResponseDTO;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The paths have no leading slash, so Retrofit resolves each one against the base URL of the
 * Retrofit instance that creates this interface.
 */
public interface AuthApi {
    /**
     * 查询居住人
     *
     * @param personId  personId
     * @param projectId 节点projectId
     * @param roomId    房屋id
     */
    @GET("face/v1/zhenxin/queryCurrentLiverConhabits")
    Maybe<BaseResponseDTO<List<InmateBean>>> getInmateList(@Query("personId") String personId,
                                                           @Query("projectId") String projectId,
                                                           @Query("roomId") String roomId);

    /**
     * 新增居住人
     *
     * @return 结果
     */
    @POST("face/v1/zhenxin/addConhabit")
    Maybe<BaseResponseDTO<AddInmateResponseDTO>> addInmate(@Body InmateBean inmateBean);

    /**
     * 删除居住人
     *
     * @param conhabitId 居住人id
     * @param roomId     房屋id
     * @param projectId  节点projectId
     * @return 结果
     */
    @GET("face/v1/zhenxin/deleteConhabit")
    Maybe<BaseResponseDTO<Object>> deleteInmate(@Query("conhabitId") String conhabitId,
                                                @Query("projectId") String projectId,
                                                @Query("roomId") String roomId);

    /**
     * 获取用户详细信息
     *
     * @param userInfoRequestDTO 用户详细信息请求体
     * @return 结果
     */
    @POST("person/v1/zhenxin/fetchPersonDetail")
    Observable<BaseResponseDTO<UserInfoResponseDTO>> requestUserDetail(@Body UserInfoRequestDTO userInfoRequestDTO);

    /**
     * 保存人员授权信息
     * @param requestDTO 表单内容
     */
    @POST("person/v1/zhenxin/savePersonAuth")
    Observable<BaseResponseDTO<Object>> savePeronAuth(@Body SavePersonAuthRequestDTO requestDTO);

}
