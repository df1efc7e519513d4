/*
 * Passes the camera screen's data requests to the injected repository and sends each callback
 * result to the attached view. Both paged camera lists, full and recently browsed, end in the same
 * view methods, showCameraInfo and requestCameraInfoError, so the view handles them the same way.
 * Every callback calls getView(), so a view must be attached when any result comes back.
 */
package hik.ebg.livepreview.videopreview.camear;

import com.norbelia.rx_base.mvp.IMVPPresenter;

import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.entry.bean.CameraIotInfoBean;
import hik.ebg.livepreview.entry.bean.DeviceTreeBean;
import hik.ebg.livepreview.entry.request.CameraInfoRequestDTO;
import hik.ebg.livepreview.entry.request.CreateBrowseRequestDTO;
import hik.ebg.livepreview.entry.request.RecentBrowseCameraRequestDTO;
import hik.ebg.livepreview.entry.request.SaveBrowseRecordRequestDTO;
import hik.ebg.livepreview.inject.Injection;
import hik.ebg.livepreview.repository.IPreviewDataSource;

import java.util.List;

/**
 * 摄像机信息的presenter
 */
public class CameraInfoPresenter extends IMVPPresenter<CameraInfoContract.IView> implements CameraInfoContract.IPresenter {
    /**
     * Taken once per presenter from Injection and shared by every request it makes.
     */
    private IPreviewDataSource repository = Injection.provideRepository();

    @Override
    public void requestCameraInfo(CameraInfoRequestDTO cameraInfoRequestDTO) {
        // Success passes the page of cameras and the hasNextPage flag on unchanged, so the view
        // decides whether to load more.
        repository.requestCameraList(cameraInfoRequestDTO, new IPreviewDataSource.RequestCameraListCallback() {
            @Override
            public void requestCameraListError(String msg) {
                getView().requestCameraInfoError(msg);
            }

            @Override
            public void requestCameraListSuccess(List<CameraInfoBean> cameraInfo, boolean hasNextPage) {
                getView().showCameraInfo(cameraInfo, hasNextPage);
            }
        });
    }

    @Override
    public void requestDeviceTree(String treeId, String searchCondition) {
        // Both outcomes first close the loading indicator, whoever opened it, before giving the
        // result to the view.
        repository.requestDeviceTree(treeId, searchCondition, new IPreviewDataSource.RequestDeviceTreeCallback() {
            @Override
            public void requestProjectListError(String msg) {
                getView().dismissLoading();
                getView().saveBrowseRecordError(msg);
            }

            @Override
            public void requestProjectListSuccess(DeviceTreeBean treeBean) {
                getView().dismissLoading();
                getView().showDeviceTree(treeBean);
            }
        });
    }

    @Override
    public void requestRecentBrowseCameraInfo(RecentBrowseCameraRequestDTO requestDTO) {
        // Reuses showCameraInfo and requestCameraInfoError, so recent cameras fill the same list
        // and error path as the full camera list.
        repository.requestRecentBrowseCamera(requestDTO, new IPreviewDataSource.RequestRecentBrowseCameraCallback() {
            @Override
            public void requestRecentBrowseError(String message) {
                getView().requestCameraInfoError(message);
            }

            @Override
            public void requestRecentBrowseSuccess(List<CameraInfoBean> cameraInfo, boolean isNextPage) {
                getView().showCameraInfo(cameraInfo, isNextPage);
            }
        });
    }

    @Override
    public void saveBrowseRecord(SaveBrowseRecordRequestDTO requestDTO) {
        // On success the view receives the CameraInfoBean returned by the repository.
        repository.saveBrowseRecord(requestDTO, new IPreviewDataSource.SaveBrowseRecordCallback() {
            @Override
            public void saveBrowseRecordError(String errMsg) {
                getView().saveBrowseRecordError(errMsg);
            }

            @Override
            public void saveBrowseRecordSuccess(CameraInfoBean cameraInfo) {
                getView().saveBrowseRecordSuccess(cameraInfo);
            }
        });
    }

    public void saveCreateBrowse(CreateBrowseRequestDTO requestDTO) {
        repository.requesCreateBrowse(requestDTO, new IPreviewDataSource.RequestCreateBrowseCallback() {
            @Override
            public void requestCreateBrowseError(String errMsg) {

            }

            @Override
            public void requestCreateBrowseSuccess(CameraIotInfoBean cameraIotInfoBean) {

            }
        });
    }
}
