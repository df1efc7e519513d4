/*
 * Runs the preview list screen's requests through the injected repository and turns each callback
 * into view calls. Requests that show a loading indicator, whether always or through an
 * isShowLoading flag, close it in their result callbacks. Recent browse results are split three
 * ways, into a filled list, an empty state or an error, so the view never receives an empty list
 * to render.
 */
package hik.ebg.livepreview.videopreview.patrol;

import android.util.Log;

import com.norbelia.rx_base.mvp.IMVPPresenter;

import hik.ebg.cq.sunacproject.bean.ProjectBean;
import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.entry.bean.CameraIotInfoBean;
import hik.ebg.livepreview.entry.bean.DeviceTreeBean;
import hik.ebg.livepreview.entry.request.CameraIotInfoRequestDTO;
import hik.ebg.livepreview.entry.request.CreateBrowseRequestDTO;
import hik.ebg.livepreview.entry.request.RecentBrowseCameraRequestDTO;
import hik.ebg.livepreview.inject.Injection;
import hik.ebg.livepreview.repository.IPreviewDataSource;

import java.util.List;

import projectlist.ProjectListSource;

public class PreviewListPresenter extends IMVPPresenter<PreviewListContract.IView> implements PreviewListContract.IPresenter {
    /**
     * One repository instance per presenter, from Injection, shared by all requests below.
     */
    private IPreviewDataSource repository = Injection.provideRepository();


    /**
     * Overload that only decides whether to show loading, then hands off to the two-argument
     * getDeviceTree, whose callbacks dismiss it either way.
     */
    public void getDeviceTree(String treeId, String searchCondition, boolean isShowLoading) {
        if (isShowLoading) {
            getView().showLoading();
        }
        getDeviceTree(treeId, searchCondition);
    }

    @Override
    public void getRecentBrowse(RecentBrowseCameraRequestDTO requestDTO, boolean isShowLoading) {
        if (isShowLoading) {
            getView().showLoading();
        }
        // Each of the three callbacks dismisses loading first, so the indicator closes even when
        // loading was never shown.
        repository.requestRecentBrowseList(requestDTO, new IPreviewDataSource.RequestRecentBrowseCallback() {
            @Override
            public void requestRecentBrowseError(String message) {
                getView().dismissLoading();
                getView().getDataError(message);
            }

            @Override
            public void requestRecentBrowseSuccess(List<CameraInfoBean> cameraInfo, boolean isNext) {
                getView().dismissLoading();
                Log.e("#############", " !!!!!!  " + isNext);
                // A null or zero-size list counts as empty, the same as the repository's
                // requestRecentEmpty callback, so showRecentBrowe only ever receives a non-empty
                // list.
                if (cameraInfo == null || cameraInfo.size() == 0) {
                    getView().getDataEmpty();
                } else {
                    getView().showRecentBrowe(cameraInfo, isNext);
                }
            }

            @Override
            public void requestRecentEmpty() {
                getView().dismissLoading();
                getView().getDataEmpty();
            }
        });

    }

    @Override
    public void requestCameraInfo(CameraIotInfoRequestDTO cameraInfoRequestDTO) {
        // Loading is shown unconditionally here; both callbacks close it after giving the result
        // to the view.
        getView().showLoading();
        repository.requesCameraInfo(cameraInfoRequestDTO, new IPreviewDataSource.RequestCameraInfoCallback() {
            @Override
            public void requestCameraInfoError(String msg) {
                // Camera info failures go to the same view method as project list failures.
                getView().requestProjectListError(msg);
                getView().dismissLoading();
            }

            @Override
            public void requestCameraInfoSuccess(CameraIotInfoBean cameraInfo) {
                getView().showCameraInfo(cameraInfo);
                getView().dismissLoading();
            }
        });
    }

    @Override
    public void requestCreateBrowse(CreateBrowseRequestDTO requestDTO) {
        // The created browse goes to showCreateBrowse; failures reuse requestProjectListError, the
        // same as requestCameraInfo.
        getView().showLoading();
        repository.requesCreateBrowse(requestDTO, new IPreviewDataSource.RequestCreateBrowseCallback() {
            @Override
            public void requestCreateBrowseError(String msg) {
                getView().requestProjectListError(msg);
                getView().dismissLoading();
            }

            @Override
            public void requestCreateBrowseSuccess(CameraIotInfoBean cameraInfo) {
                getView().showCreateBrowse(cameraInfo);
                getView().dismissLoading();
            }
        });
    }

    @Override
    public void requestProjectList() {
        getView().showLoading();
        // The error path closes loading after reporting the message; the success path passes the
        // project list to showProjectList.
        repository.requestProjectList(new ProjectListSource.ProjectListCallback() {
            @Override
            public void requestProjectListError(String msg) {
                getView().requestProjectListError(msg);
                getView().dismissLoading();
            }

            @Override
            public void requestProjectListSuccess(List<ProjectBean> projectList) {
                getView().showProjectList(projectList);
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

    @Override
    public void getDeviceTree(String treeId, String searchCondition) {
        // Device tree failures go to the generic getDataError, unlike the camera screen presenter.
        repository.requestDeviceTree(treeId, searchCondition, new IPreviewDataSource.RequestDeviceTreeCallback() {
            @Override
            public void requestProjectListError(String msg) {
                getView().dismissLoading();
                getView().getDataError(msg);
            }

            @Override
            public void requestProjectListSuccess(DeviceTreeBean deviceTree) {
                getView().dismissLoading();
                getView().showDeviceTree(deviceTree);
            }
        });
    }

}
