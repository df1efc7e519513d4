/*
 * Defines the view and presenter contract for the preview list screen, which covers the recent
 * browse list, project list, device tree, camera detail and browse creation. The presenter sends
 * each result to one view method, with separate methods for an empty result and for an error.
 */
package hik.ebg.livepreview.videopreview.patrol;

import com.norbelia.rx_base.base.IBaseContract;

import hik.ebg.cq.sunacproject.bean.ProjectBean;
import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.entry.bean.CameraIotInfoBean;
import hik.ebg.livepreview.entry.bean.DeviceTreeBean;
import hik.ebg.livepreview.entry.request.CameraIotInfoRequestDTO;
import hik.ebg.livepreview.entry.request.CreateBrowseRequestDTO;
import hik.ebg.livepreview.entry.request.RecentBrowseCameraRequestDTO;

import java.util.List;

public interface PreviewListContract {
    interface IView extends IBaseContract.IBaseView {
        /**
         * nextPage tells the view whether another page of recent cameras can be requested.
         */
        void showRecentBrowe(List<CameraInfoBean> list, boolean nextPage);

        void showCameraInfo(CameraIotInfoBean cameraInfoBean);

        void showProjectList(List<ProjectBean> list);

        void showDeviceTree(DeviceTreeBean deviceTree);

        void requestProjectListError(String msg);

        /**
         * Called when recent browse data comes back empty, so the view can show its empty state
         * rather than an error.
         */
        void getDataEmpty();

        void getDataError(String msg);

        void showCreateBrowse(CameraIotInfoBean cameraIotInfoBean);
    }

    interface IPresenter {

        void requestProjectList();

        void requestCameraInfo(CameraIotInfoRequestDTO cameraInfoRequestDTO);

        void requestCreateBrowse(CreateBrowseRequestDTO requestDTO);

        void getDeviceTree(String treeId, String searchCondition);

        /**
         * When showLoading is true the presenter shows the loading indicator before it sends the
         * request.
         */
        void getRecentBrowse(RecentBrowseCameraRequestDTO requestDTO, boolean showLoading);
    }
}
