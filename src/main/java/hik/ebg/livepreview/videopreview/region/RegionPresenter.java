/*
 * Loads the region list for RegionFragment from the repository supplied by Injection. The view's
 * loading indicator is shown when the request starts and dismissed after success or error. The
 * list reaches the view through showRegionList and an error message through
 * requestRegionListError. The Disposable handed over in onStart is kept so detachView can cancel
 * the request.
 */
package hik.ebg.livepreview.videopreview.region;

import com.norbelia.rx_base.http.callback.ResultCallback;
import com.norbelia.rx_base.mvp.IMVPPresenter;

import hik.ebg.livepreview.entry.bean.RegionBean;
import hik.ebg.livepreview.entry.request.RegionBeanRequestDTO;
import hik.ebg.livepreview.inject.Injection;
import hik.ebg.livepreview.repository.IPreviewDataSource;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class RegionPresenter extends IMVPPresenter<RegionContract.IView> implements RegionContract.IPresenter {

    private IPreviewDataSource repository;
    private Disposable disposable;

    public RegionPresenter() {
        this.repository = Injection.provideRepository();
    }

    @Override
    public void requestRegionList(RegionBeanRequestDTO requestDTO) {

        // The loading indicator is shown again in onStart, and both callbacks dismiss it after
        // updating the view.
        getView().showLoading();
        repository.requestRegionList(requestDTO, new ResultCallback<List<RegionBean>>() {
            @Override
            public void onReqError(String code, String msg) {
                getView().requestRegionListError(msg);
                getView().dismissLoading();
            }

            @Override
            public void onStart(Disposable disposable) {
                // Each request's onStart replaces the stored handle, so detachView disposes only
                // the most recent request.
                RegionPresenter.this.disposable = disposable;
                getView().showLoading();
            }

            @Override
            public void onReqSuccess(List<RegionBean> regionList) {
                List<RegionBean> dataList = regionList;
                getView().showRegionList(dataList);
                getView().dismissLoading();
            }
        });

    }

    /**
     * The region request still running when the screen goes is disposed, so its callbacks do not
     * reach the detached view.
     */
    @Override
    public void detachView() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.detachView();
    }

}
