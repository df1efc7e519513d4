/*
 * Fetches asset items and asset types through CommonModel for the picker screen and hands each
 * result to AddAssetsContract.View.
 */
package com.brirador.rcwz.ui;

import com.brirador.rcwz.base.BasePresenter;
import com.brirador.rcwz.bean.AssetsDetailBean;
import com.brirador.rcwz.bean.DataDictionaryBean;
import com.brirador.rcwz.http.observer.HttpObserver;

import java.util.List;

public class AddAssetsPresenter extends BasePresenter<AddAssetsContract.View, CommonModel> implements AddAssetsContract.Presenter {

    /**
     * The keywords, type IDs, isLeave flag and paging values are forwarded as given; both outcomes
     * close the loading indicator before reporting to the view.
     */
    @Override
    public void getAssetsDetailList(String keywords, String typeIds, String isLeave, int pageIndex, int pageSize) {
        getModel().getAssetsDetailList(keywords, typeIds, isLeave, pageIndex, pageSize, new HttpObserver<List<AssetsDetailBean>>() {
            @Override
            public void onFailure(String message, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(message, e.getMessage());
            }

            @Override
            public void onSuccess(List<AssetsDetailBean> assetsDetailBeans) {
                getView().closeLoading();
                getView().onGetAssetsDetailListSuccess(assetsDetailBeans);
            }
        });
    }

    @Override
    public void getAssetsTypeList() {
        getModel().getAssetsTypeList(new HttpObserver<List<DataDictionaryBean>>() {
            @Override
            public void onFailure(String message, Throwable e) {
                getView().closeLoading();
                getView().showErrorMsg(message, e.getMessage());
            }

            @Override
            public void onSuccess(List<DataDictionaryBean> dataDictionaries) {
                getView().onGetAssetsTypeListSuccess(dataDictionaries);
            }
        });
    }
}
