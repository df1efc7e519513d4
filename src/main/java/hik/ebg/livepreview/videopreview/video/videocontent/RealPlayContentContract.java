/*
 * Defines the view and presenter contract for loading the project list: the presenter requests it,
 * and the view receives either the list or an error message.
 */
package hik.ebg.livepreview.videopreview.video.videocontent;

import com.norbelia.rx_base.base.IBaseContract;

import hik.ebg.cq.sunacproject.bean.ProjectBean;

import java.util.List;

/**
 * @desc 视频播放内容契约层
 */
public interface RealPlayContentContract {
    interface IView extends IBaseContract.IBaseView {

        void requestProjectListError(String message);

        /**
         * 获取项目列表
         *
         * @param projectList 项目列表
         */
        void showProjectList(List<ProjectBean> projectList);
    }

    interface IPresenter {
        /**
         * 请求项目列表
         */
        void requestProjectList();
    }
}
