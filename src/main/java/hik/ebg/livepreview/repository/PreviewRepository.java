/*
 * Implements IPreviewDataSource as one static instance that forwards every call unchanged, with
 * the same request and callback, to the remote data source it was given when first created.
 * Results and errors reach callers exactly as the remote implementation reports them, because the
 * repository adds no caching, retries or transformation.
 */
package hik.ebg.livepreview.repository;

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

import java.util.List;

import okhttp3.MultipartBody;

import projectlist.ProjectListSource;

public class PreviewRepository implements IPreviewDataSource {
    /**
     * Static and typed as the interface, so getInstance returns an IPreviewDataSource; it stays
     * null until getInstance is first called.
     */
    private static IPreviewDataSource instance = null;

    /**
     * The constructor is private, so getInstance is the only way to get a repository.
     */
    private PreviewRepository(IPreviewDataSource localDataSource,
                              IPreviewDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    private IPreviewDataSource localDataSource;

    /**
     * Receives every forwarded call; if it was null at creation, each method throws
     * NullPointerException the first time it is used.
     */
    private IPreviewDataSource remoteDataSource;

    // 单例模式
    public static IPreviewDataSource getInstance(IPreviewDataSource localDataSource,
                                               IPreviewDataSource remoteDataSource) {
        // Only the first call builds the repository; later calls return that same object and
        // ignore their arguments, so passing different sources later has no effect.
        if (instance == null) {
            instance = new PreviewRepository(localDataSource, remoteDataSource);
        }
        return instance;
    }



    /**
     * The callback is passed straight through, so the remote source alone decides when and how
     * success or error is reported.
     */
    @Override
    public void requesCameraInfo(CameraIotInfoRequestDTO cameraIotInfoRequestDTO, RequestCameraInfoCallback callback) {
        remoteDataSource.requesCameraInfo(cameraIotInfoRequestDTO,callback);
    }

    @Override
    public void requesCreateBrowse(CreateBrowseRequestDTO createBrowseRequestDTO, RequestCreateBrowseCallback callback) {
        remoteDataSource.requesCreateBrowse(createBrowseRequestDTO,callback);
    }

    @Override
    public void requestCameraList(CameraInfoRequestDTO cameraInfoRequestDTO, RequestCameraListCallback callback) {
        remoteDataSource.requestCameraList(cameraInfoRequestDTO,callback);
    }

    @Override
    public void requestCreateOrder(CreateOrderRequestDTO createOrderRequestDTO, CreateOrderCallback callback) {
        remoteDataSource.requestCreateOrder(createOrderRequestDTO,callback);

    }

    /**
     * The two identifier strings are forwarded in the same order, spaceId then productKey, so
     * swapping them at a call site is not caught here.
     */
    @Override
    public void requestDeviceTree(String spaceId, String productKey, RequestDeviceTreeCallback callback) {
        remoteDataSource.requestDeviceTree( spaceId,  productKey,  callback);
    }

    @Override
    public void requestPlayBackRecordList(PlayBackUrlRequestDTO playBackUrlRequestDTO, RequestPlayBackRecordCallback callback) {
        remoteDataSource.requestPlayBackRecordList(playBackUrlRequestDTO,callback);
    }

    @Override
    public void requestPlaybackUrl(PlayBackUrlRequestDTO playBackUrlRequestDTO, RequestPlaybackCallback callback) {
        remoteDataSource.requestPlaybackUrl(playBackUrlRequestDTO,callback);
    }

    /**
     * The ProjectListSource callback is handed over unchanged, so project list results follow that
     * type's contract.
     */
    @Override
    public void requestProjectList(ProjectListSource.ProjectListCallback callback) {
        remoteDataSource.requestProjectList( callback);
    }

    @Override
    public void requestRecentBrowseCamera(RecentBrowseCameraRequestDTO  cameraInfoRequestDTO, RequestRecentBrowseCameraCallback callback) {
        remoteDataSource.requestRecentBrowseCamera( cameraInfoRequestDTO,  callback);
    }

    @Override
    public void requestRecentBrowseList(RecentBrowseCameraRequestDTO  cameraInfoRequestDTO, RequestRecentBrowseCallback callback) {
        remoteDataSource.requestRecentBrowseList( cameraInfoRequestDTO,  callback);
    }

    @Override
    public void requestVideoUrl(VideoUrlRequestDTO videoUrlRequestDTO, RequestVideoUrlCallback callback) {
        remoteDataSource.requestVideoUrl(videoUrlRequestDTO,callback);
    }

    @Override
    public void saveBrowseRecord(SaveBrowseRecordRequestDTO saveBrowseRecordRequestDTO, SaveBrowseRecordCallback callback) {
        remoteDataSource.saveBrowseRecord(saveBrowseRecordRequestDTO,callback);
    }

    /**
     * Each uploadPic overload forwards to the matching overload on the remote source, chosen at
     * compile time by the argument type.
     */
    @Override
    public void uploadPic(UploadPicRequestDTO uploadPicRequestDTO, UploadPicCallback callback) {
        remoteDataSource.uploadPic(uploadPicRequestDTO,callback);
    }

    @Override
    public void uploadPic(MultipartBody.Part part, UploadPicCallback callback) {
        remoteDataSource.uploadPic(part,callback);
    }

    /**
     * Region results arrive through the generic ResultCallback supplied by the caller.
     */
    @Override
    public void requestRegionList(RegionBeanRequestDTO regionBeanRequestDTO, ResultCallback<List<RegionBean>> callback) {
        remoteDataSource.requestRegionList( regionBeanRequestDTO,  callback);
    }
}
