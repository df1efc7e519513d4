/*
 * Declares each preview operation as a method that takes a request and a callback, so results come
 * back through the callback instead of a return value. Most operations have their own nested
 * callback interface with one success method and one error method that receives a message string.
 * requestProjectList and requestRegionList instead take callback types defined outside this
 * interface. PreviewRepository implements it and forwards each call to another implementation of
 * the same interface.
 */
package hik.ebg.livepreview.repository;

import com.norbelia.rx_base.http.callback.ResultCallback;

import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.entry.bean.CameraIotInfoBean;
import hik.ebg.livepreview.entry.bean.DeviceTreeBean;
import hik.ebg.livepreview.entry.bean.RegionBean;
import hik.ebg.livepreview.entry.bean.TimeBean;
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
import hik.ebg.livepreview.entry.response.PlayBackUrlResponseDTO;
import hik.ebg.livepreview.entry.response.UploadPicResponseDTO;
import hik.ebg.livepreview.entry.response.VideoUrlResponseDTO;

import java.util.List;

import okhttp3.MultipartBody;

import projectlist.ProjectListSource;

public interface IPreviewDataSource {

    /**
     * Nested interfaces are implicitly public and static, so callers refer to them as
     * IPreviewDataSource.RequestCameraInfoCallback; this one hands back a CameraIotInfoBean.
     */
    interface RequestCameraInfoCallback {
        void requestCameraInfoSuccess(CameraIotInfoBean cameraInfoBean);

        void requestCameraInfoError(String errorMsg);
    }

    void requesCameraInfo(CameraIotInfoRequestDTO cameraIotInfoRequestDTO, RequestCameraInfoCallback callback);


    interface RequestCreateBrowseCallback {
        /**
         * Success for a browse creation also delivers a CameraIotInfoBean, the same type the
         * camera info lookup returns.
         */
        void requestCreateBrowseSuccess(CameraIotInfoBean cameraInfoBean);

        void requestCreateBrowseError(String errorMsg);
    }

    void requesCreateBrowse(CreateBrowseRequestDTO createBrowseRequestDTO, RequestCreateBrowseCallback callback);

    interface RequestCameraListCallback {

        /**
         * hasNext tells the caller whether another page is available to request, using pageNo and
         * pageSize from CameraInfoRequestDTO.
         */
        void requestCameraListSuccess(List<CameraInfoBean> list, boolean hasNext);

        void requestCameraListError(String errorMsg);

    }

    void requestCameraList(CameraInfoRequestDTO cameraInfoRequestDTO, RequestCameraListCallback callback);

    interface CreateOrderCallback {
        void requestOrderSuccess();

        void requestOrderError(String errorMsg);
    }

    void requestCreateOrder(CreateOrderRequestDTO createOrderRequestDTO, CreateOrderCallback callback);

    interface RequestDeviceTreeCallback {
        /**
         * These methods report the result of requestDeviceTree, either a DeviceTreeBean or an
         * error message, whatever their names suggest.
         */
        void requestProjectListSuccess(DeviceTreeBean deviceTreeBean);

        void requestProjectListError(String errorMsg);
    }

    /**
     * Unlike the other operations, this one takes spaceId and productKey as separate strings
     * instead of a request object.
     */
    void requestDeviceTree(String spaceId, String productKey, RequestDeviceTreeCallback callback);


    /**
     * Its callback type is declared further down, which Java allows for nested types; the same
     * PlayBackUrlRequestDTO also drives requestPlaybackUrl.
     */
    void requestPlayBackRecordList(PlayBackUrlRequestDTO playBackUrlRequestDTO, RequestPlayBackRecordCallback callback);


    interface RequestPlaybackCallback {
        void requestPlaybackSuccess(PlayBackUrlResponseDTO playBackUrlResponseDTO);

        void requestPlaybackError(String errorMsg);
    }

    void requestPlaybackUrl(PlayBackUrlRequestDTO playBackUrlRequestDTO, RequestPlaybackCallback callback);

    interface RequestPlayBackRecordCallback {
        void requestRecordListSuccess(List<TimeBean> playBackUrlResponseDTO);

        void requestRecordListError(String errorMsg);
    }

    /**
     * Uses the callback type from ProjectListSource rather than a nested one.
     */
    void requestProjectList(ProjectListSource.ProjectListCallback callback);

    interface RequestRecentBrowseCameraCallback {
        void requestRecentBrowseSuccess(List<CameraInfoBean> list, boolean hasNext);

        void requestRecentBrowseError(String errorMsg);

    }

    void requestRecentBrowseCamera(RecentBrowseCameraRequestDTO cameraInfoRequestDTO, RequestRecentBrowseCameraCallback callback);


    /**
     * Differs from RequestRecentBrowseCameraCallback by its separate requestRecentEmpty method, so
     * an empty result can be reported apart from a page of items.
     */
    interface RequestRecentBrowseCallback {
        void requestRecentBrowseSuccess(List<CameraInfoBean> list, boolean hasNext);

        void requestRecentEmpty();

        void requestRecentBrowseError(String errorMsg);

    }


    void requestRecentBrowseList(RecentBrowseCameraRequestDTO cameraInfoRequestDTO, RequestRecentBrowseCallback callback);


    interface RequestVideoUrlCallback {
        void requestVideoUrlSuccess(VideoUrlResponseDTO videoUrlResponseDTO);

        void requestVideoUrlError(String errorMsg);
    }

    void requestVideoUrl(VideoUrlRequestDTO videoUrlRequestDTO, RequestVideoUrlCallback callback);

    interface SaveBrowseRecordCallback {
        /**
         * Success returns a CameraInfoBean, not just an acknowledgement.
         */
        void saveBrowseRecordSuccess(CameraInfoBean cameraInfoBean);

        void saveBrowseRecordError(String errorMsg);
    }

    void saveBrowseRecord(SaveBrowseRecordRequestDTO saveBrowseRecordRequestDTO, SaveBrowseRecordCallback callback);


    interface UploadPicCallback {
        void uploadSuccess(UploadPicResponseDTO uploadPicResponseDTO);

        void uploadError(String errorMsg);
    }

    /**
     * There are two upload overloads: this one sends a Base64 string inside UploadPicRequestDTO,
     * and the next sends an OkHttp multipart part; both report through the same UploadPicCallback.
     */
    void uploadPic(UploadPicRequestDTO uploadPicRequestDTO, UploadPicCallback callback);
    void uploadPic(MultipartBody.Part part, UploadPicCallback callback);

    /**
     * Uses the generic ResultCallback typed to a list of RegionBean instead of a nested callback.
     */
    void requestRegionList(RegionBeanRequestDTO regionBeanRequestDTO, ResultCallback<List<RegionBean>> callback);

}
