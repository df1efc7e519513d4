/*
 * Sends each preview request over HTTP through HttpUtils and turns the generic success and error
 * callbacks into the feature-specific callback methods of IPreviewDataSource. Most calls build a
 * PreviewApi service and pass HIK-SURVEILLANCE as the service name, while requestVideoUrl picks
 * the name from the project id. Paged camera responses are reduced to their list plus a hasMore
 * flag computed from page number, page size and total. Playback and video-url errors keep the
 * server message only for one code, and requestRegionList zips two calls into one list headed by
 * two built-in entries.
 */
package hik.ebg.livepreview.repository.remote;

import com.norbelia.rx_base.http.HttpUtils;
import com.norbelia.rx_base.http.callback.ResultCallback;
import com.norbelia.rx_base.http.utils.TransformUtils;
import com.norbelia.rx_base.utils.StringUtils;

import hik.ebg.cq.sunacproject.bean.ProjectBean;
import hik.ebg.livepreview.api.PreviewApi;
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
import hik.ebg.livepreview.repository.IPreviewDataSource;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import projectapi.ProjectApi;
import projectlist.ProjectListSource;

/**
 * Each public method starts one asynchronous request and returns at once. Results arrive only
 * through the callback passed in, never as a return value.
 */
public class PreviewRemoteDataSource implements IPreviewDataSource {

    /**
     * getInstance sets this lazily and then reuses it, so all callers share one instance and its
     * api field.
     */
    private static IPreviewDataSource previewRemoteDataSource = null;
    /**
     * Built once when the instance is created. Only requestRegionList uses it; the other methods
     * call HttpUtils.getService again on each request.
     */
    private PreviewApi api = HttpUtils.getService(PreviewApi.class);
    /**
     * Error code compared with the code passed to requestError in requestPlayBackRecordList. A
     * match yields the device-not-found message instead of the generic one.
     */
    private static final String MESSAGE_PLAY_BACK_DEVICE_OFFLINE = "400820000";
    /**
     * Error code checked in requestPlaybackUrl and requestVideoUrl; only for this code is the
     * server's own message passed on to the caller.
     */
    private static final String MESSAGE_DEVICE_OFFLINE = "400822026";
    private PreviewRemoteDataSource() {
    }

    /**
     * The first call constructs the instance, and each later call returns that same object.
     */
    public static IPreviewDataSource getInstance() {
        if (previewRemoteDataSource == null) {
            previewRemoteDataSource = new PreviewRemoteDataSource();
        }
        return previewRemoteDataSource;
    }

    @Override
    public void requesCameraInfo(CameraIotInfoRequestDTO cameraIotInfoRequestDTO, RequestCameraInfoCallback requestCameraInfoCallback) {
        // The error code in the first requestError argument is dropped, so only the message
        // reaches the caller. On success the parsed bean is forwarded unchanged.
        HttpUtils.request(HttpUtils.getService(PreviewApi.class).requestCameraIotInfo("HIK-SURVEILLANCE", cameraIotInfoRequestDTO), new HttpUtils.HttpCallbackImpl<CameraIotInfoBean>() {
            @Override
            public void requestError(String s, String message) {
                requestCameraInfoCallback.requestCameraInfoError(message);
            }

            @Override
            public void requestSuccess(CameraIotInfoBean cameraIotInfoBean) {
                requestCameraInfoCallback.requestCameraInfoSuccess(cameraIotInfoBean);
            }

            // The disposable is not stored anywhere, so a request started here runs until the
            // network layer finishes it; every other method does the same.
            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }

    @Override
    public void requesCreateBrowse(CreateBrowseRequestDTO createBrowseRequestDTO, RequestCreateBrowseCallback requestCreateBrowseCallback) {
        // The response is parsed as a CameraIotInfoBean, the same type requesCameraInfo uses, and
        // handed to the create-browse callback without checks.
        HttpUtils.request(HttpUtils.getService(PreviewApi.class).requestCreateBrowse("HIK-SURVEILLANCE", createBrowseRequestDTO), new HttpUtils.HttpCallbackImpl<CameraIotInfoBean>() {
            @Override
            public void requestError(String s, String message) {
                requestCreateBrowseCallback.requestCreateBrowseError(message);
            }

            @Override
            public void requestSuccess(CameraIotInfoBean cameraIotInfoBean) {
                requestCreateBrowseCallback.requestCreateBrowseSuccess(cameraIotInfoBean);
            }

            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }

    @Override
    public void requestCameraList(CameraInfoRequestDTO cameraListRequestDTO, RequestCameraListCallback requestCameraInfoCallback) {
        // Reports the page of cameras together with whether further pages exist, so the caller can
        // decide whether to load more.
        HttpUtils.request(HttpUtils.getService(PreviewApi.class).requestCameraList("HIK-SURVEILLANCE", cameraListRequestDTO), new HttpUtils.HttpCallbackImpl<CameraInfoResponseDTO>() {

            @Override
            public void requestError(String s, String message) {
                requestCameraInfoCallback.requestCameraListError(message);
            }

            @Override
            public void requestSuccess(CameraInfoResponseDTO response) {
                // A successful call with no body becomes an error carrying a fixed try-again-later
                // message, not a success with no list.
                if (response == null) {
                    requestCameraInfoCallback.requestCameraListError("请求数据异常，请稍后再试");
                } else {
                    // More pages exist while the items covered up to this page are fewer than the
                    // total. Page 2 of size 20 with total 45 gives 40 < 45, so true; page 3 gives
                    // 60, so false.
                    boolean hasMore = response.getPageNum() * response.getPageSize() < response.getTotal();
                    requestCameraInfoCallback.requestCameraListSuccess(response.getList(), hasMore);
                }
            }

            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }

    @Override
    public void requestCreateOrder(CreateOrderRequestDTO createOrderRequestDTO, CreateOrderCallback createOrderCallback) {
        // The response body is typed as Object and ignored, so success carries no data, only the
        // fact that the call succeeded.
        HttpUtils.request(HttpUtils.getService(PreviewApi.class).requestCreateOrder("HIK-SURVEILLANCE", createOrderRequestDTO), new HttpUtils.HttpCallbackImpl<Object>() {
            @Override
            public void generateDispose(Disposable disposable) {

            }

            @Override
            public void requestError(String s, String message) {
                createOrderCallback.requestOrderError(message);
            }

            @Override
            public void requestSuccess(Object objectDataSourceResult) {
                createOrderCallback.requestOrderSuccess();
            }
        });
    }

    @Override
    public void requestDeviceTree(String projectID, String buldingNumber, RequestDeviceTreeCallback requestDeviceTreeCallback) {
        // Sends the two strings plus the fixed value app after the service name. The callback
        // methods used here carry a DeviceTreeBean whatever their names say.
        HttpUtils.request(HttpUtils.getService(PreviewApi.class).requestDeviceTree("HIK-SURVEILLANCE", projectID, buldingNumber, "app"), new HttpUtils.HttpCallbackImpl<DeviceTreeBean>() {
            @Override
            public void generateDispose(Disposable disposable) {

            }

            @Override
            public void requestError(String s, String message) {
                requestDeviceTreeCallback.requestProjectListError(message);
            }

            @Override
            public void requestSuccess(DeviceTreeBean deviceTreeBean) {
                requestDeviceTreeCallback.requestProjectListSuccess(deviceTreeBean);
            }
        });
    }

    @Override
    public void requestPlayBackRecordList(PlayBackUrlRequestDTO playBackUrlRequestDTO, RequestPlayBackRecordCallback requestPlayBackRecordCallback) {
        HttpUtils.request(HttpUtils.getService(PreviewApi.class).requestPlayBackRecordList("HIK-SURVEILLANCE", playBackUrlRequestDTO), new HttpUtils.HttpCallbackImpl<PlayBackTimeListResposneDTO>() {
            @Override
            public void requestError(String code, String message) {
                // Only MESSAGE_PLAY_BACK_DEVICE_OFFLINE gets its own message. For any other code,
                // the server's message is replaced by a generic retry text.
                if (StringUtils.equals(code, MESSAGE_PLAY_BACK_DEVICE_OFFLINE)) {
                    requestPlayBackRecordCallback.requestRecordListError("设备不存在！");
                } else {
                    requestPlayBackRecordCallback.requestRecordListError("暂无法获取视频播放地址，请稍后重试");
                }
            }

            @Override
            public void requestSuccess(PlayBackTimeListResposneDTO playBackListDataResult) {
                // Only the record list is passed on; other fields of the response are not used
                // here.
                requestPlayBackRecordCallback.requestRecordListSuccess(playBackListDataResult.getRecordList());
            }

            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }

    @Override
    public void requestPlaybackUrl(PlayBackUrlRequestDTO playBackUrlRequestDTO, RequestPlaybackCallback requestPlaybackCallback) {
        HttpUtils.request(HttpUtils.getService(PreviewApi.class).requestPlayBackUrl("HIK-SURVEILLANCE", playBackUrlRequestDTO), new HttpUtils.HttpCallbackImpl<PlayBackUrlResponseDTO>() {
            @Override
            public void requestError(String code, String message) {
                // Starts from the server's message and keeps it only when the code equals
                // MESSAGE_DEVICE_OFFLINE. For every other code, the fixed retry text is sent
                // instead.
                String errorMessage = message;
                if (!StringUtils.equals(code, MESSAGE_DEVICE_OFFLINE)) {
                    errorMessage = "暂时获取不到播放地址, 请重试...";
                }
                requestPlaybackCallback.requestPlaybackError(errorMessage);
            }

            @Override
            public void requestSuccess(PlayBackUrlResponseDTO playBackUrlResponseDTO) {
                requestPlaybackCallback.requestPlaybackSuccess(playBackUrlResponseDTO);
            }

            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }

    @Override
    public void requestProjectList(final ProjectListSource.ProjectListCallback projectListCallback) {

        // Uses ProjectApi rather than PreviewApi and passes no service name or parameters. The
        // list of projects is forwarded as received.
        HttpUtils.request(HttpUtils.getService(ProjectApi.class).requestProjectList(), new HttpUtils.HttpCallbackImpl<List<ProjectBean>>() {
            @Override
            public void requestError(String s, String message) {
                projectListCallback.requestProjectListError(message);
            }

            @Override
            public void requestSuccess(List<ProjectBean> projectBeans) {
                projectListCallback.requestProjectListSuccess(projectBeans);
            }

            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }

    @Override
    public void requestRecentBrowseCamera(RecentBrowseCameraRequestDTO recentBrowseCameraRequestDTO, RequestRecentBrowseCameraCallback requestRecentBrowseCameraCallback) {
        // Calls the same endpoint as requestRecentBrowseList but reports an empty list as an
        // ordinary success, with no separate empty callback.
        HttpUtils.request(HttpUtils.getService(PreviewApi.class).requestRecentBrowse("HIK-SURVEILLANCE", recentBrowseCameraRequestDTO), new HttpUtils.HttpCallbackImpl<CameraInfoResponseDTO>() {

            @Override
            public void requestError(String s, String message) {
                requestRecentBrowseCameraCallback.requestRecentBrowseError(message);
            }

            @Override
            public void requestSuccess(CameraInfoResponseDTO cameraInfoResponseDTO) {
                if (cameraInfoResponseDTO == null) {
                    requestRecentBrowseCameraCallback.requestRecentBrowseError("请求数据异常，请稍后再试");
                    return;
                }
                // Same hasMore rule as requestCameraList: more pages exist while page number times
                // page size is below the total.
                boolean hasMore = cameraInfoResponseDTO.getPageNum() * cameraInfoResponseDTO.getPageSize() < cameraInfoResponseDTO.getTotal();
                requestRecentBrowseCameraCallback.requestRecentBrowseSuccess(cameraInfoResponseDTO.getList(), hasMore);
            }

            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }

    @Override
    public void requestRecentBrowseList(RecentBrowseCameraRequestDTO recentBrowseCameraRequestDTO, RequestRecentBrowseCallback requestRecentBrowseCallback) {
        // Shares its endpoint with requestRecentBrowseCamera. The difference is that a missing or
        // empty list is reported through requestRecentEmpty.
        HttpUtils.request(HttpUtils.getService(PreviewApi.class).requestRecentBrowse("HIK-SURVEILLANCE", recentBrowseCameraRequestDTO), new HttpUtils.HttpCallbackImpl<CameraInfoResponseDTO>() {

            @Override
            public void requestError(String s, String message) {
                requestRecentBrowseCallback.requestRecentBrowseError(message);
            }

            @Override
            public void requestSuccess(CameraInfoResponseDTO cameraInfoResponseDTO) {
                // Three outcomes, checked in order: no body is an error, a null or zero-length
                // list goes to requestRecentEmpty, and only a non-empty list reaches
                // requestRecentBrowseSuccess.
                if (cameraInfoResponseDTO == null) {
                    requestRecentBrowseCallback.requestRecentBrowseError("请求数据异常，请稍后再试");
                } else if (cameraInfoResponseDTO.getList() == null || cameraInfoResponseDTO.getList().size() == 0) {
                    requestRecentBrowseCallback.requestRecentEmpty();
                } else {
                    boolean hasMore = cameraInfoResponseDTO.getPageNum() * cameraInfoResponseDTO.getPageSize() < cameraInfoResponseDTO.getTotal();
                    requestRecentBrowseCallback.requestRecentBrowseSuccess(cameraInfoResponseDTO.getList(), hasMore);
                }
            }

            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }

    @Override
    public void requestRegionList(RegionBeanRequestDTO regionBeanRequestDTO, ResultCallback<List<RegionBean>> regionListCallback) {
        // Maybe.zip combines both requests, so the merge function runs only when both produce a
        // value. If either fails, the zipped Maybe errors; if either completes empty, it completes
        // with no list. Whatever the outcome, it reaches regionListCallback through subscribe.
        Maybe.zip(
                api.requestRegionList("HIK-SURVEILLANCE", regionBeanRequestDTO).compose(TransformUtils.parseResult()),
                api.requestPubUtilList("HIK-SURVEILLANCE").compose(TransformUtils.parseResult()),
                (regionBeans, utilBeans) -> {
                    // Capacity counts the two built-in entries added below plus both fetched
                    // lists. For example, 3 regions and 2 utilities give 5 and 2, so 7 slots.
                    int sourceSize = (regionBeans == null ? 0 : regionBeans.size()) + 2;
                    int pubSize = utilBeans == null ? 0 : utilBeans.size();
                    List<RegionBean> mergeList = new ArrayList<>(sourceSize+pubSize);
                    //添加全部
                    RegionBean allRegionBean = new RegionBean();
                    allRegionBean.setSpaceName("全部监控点");
                    allRegionBean.setSpaceId("0x123");
                    // Type -1 and the fixed space id set this entry apart from fetched regions.
                    allRegionBean.setType(-1);
                    // This entry heads the list, so it gets the shouldWrap flag that the first
                    // entry of each fetched list also gets below.
                    allRegionBean.setShouldWrap(true);
                    mergeList.add(allRegionBean);
                    //添加最近浏览
                    RegionBean recentBrowserBean = new RegionBean();
                    recentBrowserBean.setSpaceName("最近浏览");
                    recentBrowserBean.setSpaceId("0x456");
                    // Type 3 with its own fixed id. Unlike the entry above, it is not given
                    // shouldWrap.
                    recentBrowserBean.setType(3);
                    mergeList.add(recentBrowserBean);

                    if (regionBeans != null && regionBeans.size()>0){
                        // shouldWrap is set on the first entry of each fetched list, which changes
                        // the bean taken from the response. With 3 regions and 2 utilities, the
                        // flags end up at positions 0, 2 and 5 of the 7-entry list.
                        regionBeans.get(0).setShouldWrap(true);
                        mergeList.addAll(regionBeans);
                    }
                    if (utilBeans!=null&&utilBeans.size()>0){
                        utilBeans.get(0).setShouldWrap(true);
                        mergeList.addAll(utilBeans);
                    }
                    // The order is always the all entry, the recent entry, the regions, then the
                    // public utilities. Either fetched list may be missing or empty and is then
                    // skipped.
                    return mergeList;
                }
        ).subscribe(regionListCallback);
    }


    @Override
    public void requestVideoUrl(VideoUrlRequestDTO videoUrlRequestDTO, RequestVideoUrlCallback requestVideoUrlCallback) {

        // equals is called on the fixed codes, so a null project id matches none of them and falls
        // through to HIK-SURVEILLANCE.
        String projectCode = "1ea81f4e882749f6";
        String AI_projectCodeAQ = "cbe050dbad434044";
        String mallProjectCode = "e9b6ab6209dc4f1c";
        String AI_projectCodeTB = "50464136883c4bda";
        String serverName;
        // these projects fetch their video url through the AI domain service
        if (projectCode.equals(videoUrlRequestDTO.getProjectId()) || AI_projectCodeAQ.equals(videoUrlRequestDTO.getProjectId())
                || mallProjectCode.equals(videoUrlRequestDTO.getProjectId()) || AI_projectCodeTB.equals(videoUrlRequestDTO.getProjectId())) {
            serverName = "AIFORWARD-AI-DOMAIN-SERVICE";

        } else {
            serverName = "HIK-SURVEILLANCE";
        }
        // The serverName chosen above is the only difference from the other requests. The response
        // is handled the same way for both service names.
        HttpUtils.request(HttpUtils.getService(PreviewApi.class).requestVideoUrl(serverName, videoUrlRequestDTO), new HttpUtils.HttpCallbackImpl<VideoUrlResponseDTO>() {

            @Override
            public void requestError(String code, String message) {
                String errorMessage = message;
                // As in requestPlaybackUrl, the server's message survives only for
                // MESSAGE_DEVICE_OFFLINE, and other codes get the fixed retry text.
                if (!StringUtils.equals(code, MESSAGE_DEVICE_OFFLINE)) {
                    errorMessage = "暂时获取不到播放地址, 请重试...";
                }
                requestVideoUrlCallback.requestVideoUrlError(errorMessage);
            }

            @Override
            public void requestSuccess(VideoUrlResponseDTO videoUrlResponseDTO) {
                requestVideoUrlCallback.requestVideoUrlSuccess(videoUrlResponseDTO);
            }

            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }

    @Override
    public void saveBrowseRecord(SaveBrowseRecordRequestDTO saveBrowseRecordRequestDTO, SaveBrowseRecordCallback requestSaveBrowseRecordCallback) {
        // The response is parsed as a CameraInfoBean and forwarded on success; errors pass on only
        // the message.
        HttpUtils.request(HttpUtils.getService(PreviewApi.class).saveBrowseRecord("HIK-SURVEILLANCE", saveBrowseRecordRequestDTO), new HttpUtils.HttpCallbackImpl<CameraInfoBean>() {
            @Override
            public void requestError(String s, String message) {
                requestSaveBrowseRecordCallback.saveBrowseRecordError(message);
            }

            @Override
            public void requestSuccess(CameraInfoBean cameraInfoBean) {
                requestSaveBrowseRecordCallback.saveBrowseRecordSuccess(cameraInfoBean);
            }

            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }

    @Override
    public void uploadPic(UploadPicRequestDTO uploadPicRequestDTO, UploadPicCallback uploadPicCallback) {
        // Sends the picture as a request object; the multipart overload below reports through the
        // same callback methods.
        HttpUtils.request(HttpUtils.getService(PreviewApi.class).uploadPic("HIK-SURVEILLANCE",uploadPicRequestDTO), new HttpUtils.HttpCallbackImpl<UploadPicResponseDTO>() {
            @Override
            public void requestError(String s, String message) {
                uploadPicCallback.uploadError(message);
            }

            @Override
            public void requestSuccess(UploadPicResponseDTO uploadPicResponseDTO) {
                uploadPicCallback.uploadSuccess(uploadPicResponseDTO);
            }

            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }

    @Override
    public void uploadPic(MultipartBody.Part part, UploadPicCallback uploadPicCallback) {
        // Sends a prepared multipart part to the uploadPic endpoint overload that takes a part,
        // with the same success and error handling as the request-object version.
        HttpUtils.request(HttpUtils.getService(PreviewApi.class).uploadPic("HIK-SURVEILLANCE",part), new HttpUtils.HttpCallbackImpl<UploadPicResponseDTO>() {
            @Override
            public void requestError(String s, String message) {
                uploadPicCallback.uploadError(message);

            }

            @Override
            public void requestSuccess(UploadPicResponseDTO uploadPicResponseDTO) {
                uploadPicCallback.uploadSuccess(uploadPicResponseDTO);
            }

            @Override
            public void generateDispose(Disposable disposable) {

            }
        });
    }
}
