/*
 * Loads the project list for RealPlayContentFragment through a ProjectListSource obtained from
 * ProviderFactory. Each request shows the loading indicator. Whichever callback arrives passes
 * either the list or the error message to the view and then hides the indicator.
 */
package hik.ebg.livepreview.videopreview.video.videocontent;

import provider.ProviderFactory;

import com.norbelia.rx_base.mvp.IMVPPresenter;

import hik.ebg.cq.sunacproject.bean.ProjectBean;

import java.util.List;

import projectlist.ProjectListSource;

/**
 * @desc 视频播放内容中介层
 */
public class RealPlayContentPresenter extends IMVPPresenter<RealPlayContentContract.IView> implements RealPlayContentContract.IPresenter {

    private ProjectListSource repository;

    public RealPlayContentPresenter() {
        repository = ProviderFactory.create();
    }

    /**
     * 请求项目列表
     */
    @Override
    public void requestProjectList() {
        // The indicator is hidden only after the result is delivered, in both the success path and
        // the error path.
        getView().showLoading();
        repository.requestProjectList(new ProjectListSource.ProjectListCallback() {
            @Override
            public void requestProjectListError(String msg) {
                getView().requestProjectListError(msg);
                getView().dismissLoading();
            }

            @Override
            public void requestProjectListSuccess(List<ProjectBean> list) {
                getView().showProjectList(list);
                getView().dismissLoading();
            }
        });
    }
}
