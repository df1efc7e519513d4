/*
 * Declares the face endpoints as a Retrofit interface, with each call returning an RxJava
 * Observable of a BaseResponseDTO that wraps its payload. POST methods send the request bean as
 * the body, and GET methods pass their values as query parameters. HttpUtils.getService builds the
 * implementation, and HttpUtils.request subscribes to the returned Observable.
 */
package com.calnonia.face.api;

import com.norbelia.rx_base.base.BaseResponseDTO;
import com.calnonia.face.bean.FaceDeteceRes;
import com.calnonia.face.bean.FaceDetectReq;
import com.calnonia.face.bean.FacePermissionRes;
import com.calnonia.face.bean.FacePermsRes;
import com.calnonia.face.bean.FaceScaleReq;
import com.calnonia.face.bean.FaceScaleRes;
import com.calnonia.face.bean.FaceUploadRes;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @Description: 识别数据的接口类。
 */
public interface FaceApiSerivice {


    /**
     * 人脸检测
     * */
    @POST("face/v1/picture/pictureUpload")
    Observable<BaseResponseDTO<FaceDeteceRes>> detectFace(@Body FaceDetectReq bean);

    /**
     * 采集项目员工或房屋业主的人元组－真心用
     */
    @GET("face/v1/zhenxin/gatherPjtStaffOrLiver")
    Observable<BaseResponseDTO<FaceUploadRes>> gatherPjtStaffOrLiver(@Query("faceId") String faceId,@Query("projectId") String projectId,@Query("personId") String personId,@Query("faceUrl") String faceUrl,@Query("accountId") String accountId);

    /**
     * 采集员工自身人脸 - 归心用
     */
    @GET("face/v1/guixin/gatherSelf")
    Observable<BaseResponseDTO<FaceUploadRes>> gatherSelf(@Query("faceId") String faceId,@Query("projectId") String projectId,@Query("accountId") String accountId,@Query("faceUrl") String faceUrl);

    /**
     * 采集员工自身人脸 - 真心用
     */
    @GET("face/v1/zhenxin/gatherSelf")
    Observable<BaseResponseDTO<FaceUploadRes>> gatherSelfZhenxin(@Query("faceId") String faceId,@Query("projectId") String projectId,@Query("accountId") String accountId,@Query("faceUrl") String faceUrl);

    /**
     * 查询用户所在项目是否有人脸采集的权限– 归心用
     */
    @GET("face/v1/queryFacePerms")
    Observable<BaseResponseDTO<FacePermsRes>> queryFacePerms(@Query("personId") String personId);

    /**
     * Looks up the stored face for an account and returns it as a plain string instead of a bean.
     */
    @GET("face/v1/guixin/fetchFace")
    Observable<BaseResponseDTO<String>> fetchFace(@Query("accountId") String accountId);

    /**
     * Same lookup under the zhenxin path; FetchFaceServiceImpl treats an empty or null result here
     * as no face collected.
     */
    @GET("face/v1/zhenxin/fetchFace")
    Observable<BaseResponseDTO<String>> fetchFaceZhenxin(@Query("accountId") String accountId);


    /**
     * Queries by person ID rather than account ID and also returns a bare string payload.
     */
    @GET("face/v1/other/gatOrtherFace")
    Observable<BaseResponseDTO<String>> gatOrtherFace(@Query("personId") String personId);


    /**
     * Takes no parameters, so the request carries only this path and whatever HttpUtils adds to
     * every call.
     */
    @GET("face/v1/checkFacePicValid")
    Observable<BaseResponseDTO<FacePermissionRes>> checkFacePicValid();


    /*
     * 生成放大水印图片
     * */
    @POST("face/v1/other/savenScalingLogo")
    Observable<BaseResponseDTO<FaceScaleRes>> saveScalingLogo(@Body FaceScaleReq faceScaleReq);

}
