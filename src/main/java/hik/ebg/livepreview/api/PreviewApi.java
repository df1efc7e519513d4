/*
 * Declares the HTTP endpoints that the live-preview screens call, as a Retrofit interface whose
 * implementation Retrofit generates at runtime. Each method only describes a request: the verb, a
 * relative path, a "Group" header taken from the first argument, and then a JSON body, query
 * parameters or a multipart part. Every response is wrapped in BaseResponseDTO. The two region
 * lookups return Maybe, which emits at most one item; every other method returns Observable. The
 * calls cover regions, the device tree, camera pages, browse history, order creation, picture
 * upload, and preview and playback URLs.
 */
package hik.ebg.livepreview.api;

import com.norbelia.rx_base.base.BaseResponseDTO;

import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.entry.bean.CameraIotInfoBean;
import hik.ebg.livepreview.entry.bean.DeviceTreeBean;
import hik.ebg.livepreview.entry.bean.RegionBean;
import hik.ebg.livepreview.entry.request.CameraInfoRequestDTO;
import hik.ebg.livepreview.entry.request.CameraIotInfoRequestDTO;
import hik.ebg.livepreview.entry.request.CreateBrowseRequestDTO;
import hik.ebg.livepreview.entry.request.CreateOrderRequestDTO;
import hik.ebg.livepreview.entry.request.PlayBackUrlRequestDTO;
import hik.ebg.livepreview.entry.request.RecentBrowseCameraRequestDTO;
import hik.ebg.livepreview.entry.request.RegionBeanRequestDTO;
import hik.ebg.livepreview.entry.request.SaveBrowseRecordRequestDTO;
import hik.ebg.livepreview.entry.request.UploadPicRequestDTO;
import hik.ebg.livepreview.entry.request.VideoUrlRequestDTO;
import hik.ebg.livepreview.entry.response.CameraInfoResponseDTO;
import hik.ebg.livepreview.entry.response.PlayBackTimeListResposneDTO;
import hik.ebg.livepreview.entry.response.PlayBackUrlResponseDTO;
import hik.ebg.livepreview.entry.response.UploadPicResponseDTO;
import hik.ebg.livepreview.entry.response.VideoUrlResponseDTO;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface PreviewApi {

    /**
     * 获取区域的list
     *
     * @param requestBean 请求参数
     * @return
     */
    @POST("api/v1/mobile/region/page")
    Maybe<BaseResponseDTO<List<RegionBean>>> requestRegionList(@Header("Group") String groupID, @Body RegionBeanRequestDTO requestBean);


    /**
     * 查询公共的一些值
     *
     * @param groupID
     * @return
     */
    @GET("/api/v1/mobile/pubUtil")
    Maybe<BaseResponseDTO<List<RegionBean>>> requestPubUtilList(@Header("Group")String groupID);

    /**
     * 获取设备树
     *
     * @param isApp
     * @param projectId
     * @return
     */
    @GET("api/v1/space/sync/deviceTree")
    Observable<BaseResponseDTO<DeviceTreeBean>> requestDeviceTree(@Header("Group") String groupID
            , @Query("projectId") String projectId, @Query("searchName") String searchName, @Query("isApp") String isApp);


    /**
     * 请求摄像机列表
     *
     * @param requestDTO
     * @return
     */
    @POST("api/v1/mobile/camera/page")
    Observable<BaseResponseDTO<CameraInfoResponseDTO>> requestCameraList(@Header("Group") String groupID, @Body CameraInfoRequestDTO requestDTO);


    /**
     * 请求我浏览过的摄像机列表
     *
     * @param requestDTO
     * @return
     */
    @POST("api/v1/mobile/camera/recentBrowse")
    Observable<BaseResponseDTO<CameraInfoResponseDTO>> requestRecentBrowse(@Header("Group") String groupID, @Body RecentBrowseCameraRequestDTO requestDTO);


    /**
     * getOne，获取摄像机信息
     *
     * @param requestBean 请求参数
     * @return
     */
    @POST("api/v1/mobile/camera/getOne")
    Observable<BaseResponseDTO<CameraIotInfoBean>> requestCameraIotInfo(@Header("Group") String groupID, @Body CameraIotInfoRequestDTO requestBean);


    /**
     * createBrowse，保存我浏览过的数据
     *
     * @param requestBean 请求参数
     * @return
     */
    @POST("api/v1/mobile/camera/createBrowse")
    Observable<BaseResponseDTO<CameraInfoBean>> saveBrowseRecord(@Header("Group") String groupID, @Body SaveBrowseRecordRequestDTO requestBean);


    /**
     * createBrowse，保存我浏览过的数据
     *
     * @param requestBean 请求参数
     * @return
     */
    @POST("api/v1/mobile/camera/createBrowse")
    Observable<BaseResponseDTO<CameraIotInfoBean>> requestCreateBrowse(@Header("Group") String groupID, @Body CreateBrowseRequestDTO requestBean);

    /**
     * 创建订单
     *
     * @param requestBean 请求参数
     * @return
     */
    @POST("api/v1/video/camera/genOrder")
    Observable<BaseResponseDTO<Object>> requestCreateOrder(@Header("Group") String groupID, @Body CreateOrderRequestDTO requestBean);

    /**
     * 图片文件流上传接口
     *
     * @param imgFile
     * @return
     */
    @Multipart
    @POST("api/v1/reference/picture/upload")
    Observable<BaseResponseDTO<UploadPicResponseDTO>> uploadPic(@Header("Group") String groupID, @Part MultipartBody.Part imgFile);

    /**
     * base64图片上传接口
     *
     * @param requestBean
     * @return
     */
    @POST("api/v1/reference/picture/upload/data")
    Observable<BaseResponseDTO<UploadPicResponseDTO>> uploadPic(@Header("Group")String groupIDL,@Body UploadPicRequestDTO requestBean);



    /**
     * 视频预览访问
     *
     * @param requestBean 请求参数
     * @return
     */
    @POST("api/v1/video/camera/previewUrl")
    Observable<BaseResponseDTO<VideoUrlResponseDTO>> requestVideoUrl(@Header("Group") String groupID, @Body VideoUrlRequestDTO requestBean);

    /**
     * 视频回放访问
     *
     * @param requestBean 请求参数
     * @return
     */
    @POST("api/v1/video/camera/playbackUrl")
    Observable<BaseResponseDTO<PlayBackUrlResponseDTO>> requestPlayBackUrl(@Header("Group") String groupID, @Body PlayBackUrlRequestDTO requestBean);

    /**
     * 视频回放的视频时间列表
     *
     * @param requestBean 请求参数
     * @return
     */
    @POST("api/v1/video/camera/recordTimeList")
    Observable<BaseResponseDTO<PlayBackTimeListResposneDTO>> requestPlayBackRecordList(@Header("Group") String groupID, @Body PlayBackUrlRequestDTO requestBean);


}
