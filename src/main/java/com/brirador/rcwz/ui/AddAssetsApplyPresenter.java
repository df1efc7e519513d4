/*
 * Runs the requisition screen's two network calls through CommonModel and reports back to the
 * view. Each callback closes the loading indicator the activity showed before forwarding the
 * result or error, keeping showLoading and closeLoading paired.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BasePresenter;
import com.brirador.rcwz.bean.AssetsBean;
import com.brirador.rcwz.http.observer.HttpObserver;

import java.util.List;

/**
 * @description 资产申领
 */
public class AddAssetsApplyPresenter extends BasePresenter<AddAssetsApplyContract.View, CommonModel> implements AddAssetsApplyContract.Presenter {

    /**
     * The server answers with a list of AssetsBean; the view reads only the first one's details.
     */
    @Override
    public void loadAssetsDetail(final int id) {
        getModel().getAssetsDetailById(id, new HttpObserver<List<AssetsBean>>() {
            @Override
            public void onFailure(String message, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(message, e.getMessage());
            }

            @Override
            public void onSuccess(List<AssetsBean> assetsList) {
                getView().closeLoading();
                getView().onGetAssetsDetailSuccess(assetsList);
            }
        });
    }

    @Override
    public void applyAssets(int applyUserId, String startDate, String endDate, String applyDescription, String opinion, int workResponsibleId, String assetsIds) {
        getModel().applyAssets(applyUserId, startDate, endDate, applyDescription, opinion, workResponsibleId, assetsIds, new HttpObserver<Object>() {
            @Override
            public void onFailure(String message, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(message, e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                getView().closeLoading();
                getView().onApplyAssetsSuccess();
            }
        });
    }
}
