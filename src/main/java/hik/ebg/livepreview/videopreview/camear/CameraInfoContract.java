/*
 * Declares the camera-list contract between view and presenter. The presenter takes request DTOs
 * for four calls: loading a device tree, loading a paged camera list, loading recently browsed
 * cameras, and saving a browse record. The view gets results back as beans through the show and
 * success callbacks, or as message strings through the error callbacks.
 */
package hik.ebg.livepreview.videopreview.camear;

import com.norbelia.rx_base.base.IBaseContract;

import hik.ebg.livepreview.entry.bean.CameraInfoBean;
import hik.ebg.livepreview.entry.bean.DeviceTreeBean;
import hik.ebg.livepreview.entry.request.CameraInfoRequestDTO;
import hik.ebg.livepreview.entry.request.RecentBrowseCameraRequestDTO;
import hik.ebg.livepreview.entry.request.SaveBrowseRecordRequestDTO;

import java.util.List;

/**
 * 相机列表
 */
public interface CameraInfoContract {

    /**
     * Callbacks the presenter uses to hand results or error messages back to the screen.
     */
    interface IView extends IBaseContract.IBaseView {

        /**
         * 设备树
         *
         * @param treeBean
         */
        void showDeviceTree(DeviceTreeBean treeBean);

        /**
         * 显示相机列表
         *
         * @param list
         */
        void showCameraInfo(List<CameraInfoBean> list, boolean status);

        /**
         * Receives the error text when a camera-list or recent-browse request fails.
         */
        void requestCameraInfoError(String error);

        void saveBrowseRecordSuccess(CameraInfoBean data);

        void saveBrowseRecordError(String msg);

    }

    /**
     * Requests started by the view; each result comes back through the matching IView callback.
     */
    interface IPresenter {

        /**
         * 请求设备树
         *
         * @param projectId
         * @param spaceId
         */
        void requestDeviceTree(String projectId, String spaceId);

        /**
         * Loads one page of cameras matching the filters set on the DTO.
         */
        void requestCameraInfo(CameraInfoRequestDTO requestDTO);

        /**
         * Loads one page of recently browsed cameras.
         */
        void requestRecentBrowseCameraInfo(RecentBrowseCameraRequestDTO requestDTO);

        /**
         * 保存最近视频浏览记录
         *
         * @param requestDTO
         */
        void saveBrowseRecord(SaveBrowseRecordRequestDTO requestDTO);
    }
}
