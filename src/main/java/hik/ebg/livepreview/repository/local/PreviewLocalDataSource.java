/*
 * Provides a single, lazily created instance of the preview data source interface in which every
 * request method has an empty body. Each override ignores its request object and its callback. No
 * success or error method on any callback is invoked, and no work is started.
 */
package hik.ebg.livepreview.repository.local;

import com.norbelia.rx_base.http.callback.ResultCallback;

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
import hik.ebg.livepreview.repository.IPreviewDataSource;

import java.util.List;

import okhttp3.MultipartBody;

import projectlist.ProjectListSource;

/**
 * Implements the same interface as the remote source, so a caller holding an IPreviewDataSource
 * can be given either one without other changes.
 */
public class PreviewLocalDataSource implements IPreviewDataSource {
    /**
     * Holds the one instance, which the first getInstance call creates and every later caller
     * shares.
     */
    private static  PreviewLocalDataSource instance;
    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private PreviewLocalDataSource(){}
    /**
     * Returns the interface type rather than the concrete class. The first call creates the
     * instance, and each later call returns that same object.
     */
    public static IPreviewDataSource getInstance() {
        if (instance == null) {
            instance = new PreviewLocalDataSource();

        }
        return instance;
    }
    /**
     * Like every method below, this returns at once without reading the request or touching the
     * callback.
     */
    @Override
    public void requestPlaybackUrl(PlayBackUrlRequestDTO playBackUrlRequestDTO, RequestPlaybackCallback requestPlaybackCallback) {

    }

    @Override
    public void requestProjectList(ProjectListSource.ProjectListCallback projectListCallback) {

    }

    @Override
    public void requestCameraList(CameraInfoRequestDTO cameraListRequestDTO, RequestCameraListCallback requestCameraInfoCallback) {

    }

    @Override
    public void requestRegionList(RegionBeanRequestDTO regionBeanRequestDTO, ResultCallback<List<RegionBean>> regionListCallback) {

    }

    @Override
    public void requestVideoUrl(VideoUrlRequestDTO videoUrlRequestDTO, RequestVideoUrlCallback requestVideoUrlCallback) {

    }

    @Override
    public void requestDeviceTree(String spaceId, String productKey, RequestDeviceTreeCallback requestDeviceTreeCallback) {

    }

    @Override
    public void requestPlayBackRecordList(PlayBackUrlRequestDTO playBackUrlRequestDTO, RequestPlayBackRecordCallback requestPlayBackRecordCallback) {

    }

    @Override
    public void requestCreateOrder(CreateOrderRequestDTO createOrderRequestDTO, CreateOrderCallback createOrderCallback) {

    }

    @Override
    public void requestRecentBrowseCamera(RecentBrowseCameraRequestDTO recentBrowseCameraRequestDTO, RequestRecentBrowseCameraCallback requestRecentBrowseCameraCallback) {

    }

    @Override
    public void requestRecentBrowseList(RecentBrowseCameraRequestDTO recentBrowseCameraRequestDTO, RequestRecentBrowseCallback requestRecentBrowseCallback) {

    }

    @Override
    public void requesCameraInfo(CameraIotInfoRequestDTO cameraIotInfoRequestDTO, RequestCameraInfoCallback requestCameraInfoCallback) {

    }

    @Override
    public void requesCreateBrowse(CreateBrowseRequestDTO createBrowseRequestDTO, RequestCreateBrowseCallback requestCreateBrowseCallback) {

    }

    @Override
    public void saveBrowseRecord(SaveBrowseRecordRequestDTO saveBrowseRecordRequestDTO, SaveBrowseRecordCallback requestSaveBrowseRecordCallback) {

    }

    @Override
    public void uploadPic(UploadPicRequestDTO uploadPicRequestDTO, UploadPicCallback uploadPicCallback) {

    }

    /**
     * Overloads the other uploadPic with a multipart part in place of a request object; both
     * bodies are empty.
     */
    @Override
    public void uploadPic(MultipartBody.Part part, UploadPicCallback uploadPicCallback) {

    }
}
