/*
 * Loads one list of HistoryPerformanceEntity through the model and reports each stage of the
 * request to the view. getDataList first asks the overridable checkBeforeRequest gate and then
 * checks the network, cancels any earlier request and signals the start. It then builds a fresh
 * observer that closes loading and routes the reply to success, empty or error. The field
 * listDataRequestObserver is the only state the methods share, and through it cancelRequest
 * reaches the request most recently started.
 */
package com.galnodor.staff.bean.performance;

import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContractNew;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.net.NetworkUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.R;

import app.util.ResourceUtils2;

import java.util.List;
import java.util.Map;

/**
 * @Des: 列表presenter
 */
public class BaseListFragmentPresenterNew<T> extends BasePresenter<BaseListFragmentContractNew.Model,
        BaseListFragmentContractNew.View> implements BaseListFragmentContractNew.Presenter {

    /**
     * Holds the observer of the latest request only; each getDataList call replaces it, so
     * cancelRequest can never reach an older one.
     */
    private BaseObserver<ResponseObjectEntity<List<HistoryPerformanceEntity>>> listDataRequestObserver;

    public BaseListFragmentPresenterNew(BaseListFragmentContractNew.Model model, BaseListFragmentContractNew.View view) {
        super(model, view);
    }


    /**
     * Does nothing until the first request has created an observer, so calling it early is
     * harmless.
     */
    @Override
    public void cancelRequest() {
        if (null != listDataRequestObserver) {
            listDataRequestObserver.cancel();
        }
    }

    @Override
    public void getDataList(Map<String, Object> params) {
        // When a subclass returns false here, the method returns with no view callback at all, not
        // even an error.
        if (!checkBeforeRequest()) {
            return;
        }
        // Going offline returns before cancelRequest runs, so a request already in flight is left
        // running and may still report back.
        if (!NetworkUtils.isNetworkAvailable()) {
            mView.onInternetError();
            return;
        }
        // The cancel has to come before the field is reassigned, because afterwards the earlier
        // observer can no longer be reached from cancelRequest.
        cancelRequest();//取消上一次请求
        mView.onRequestStart();//请求开始，可展示loading
        listDataRequestObserver = new BaseObserver<ResponseObjectEntity<List<HistoryPerformanceEntity>>>() {
            @Override
            public void onFail(String error) {
                // A transport failure shows one localized generic message, and the error text
                // passed in is not shown.
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<HistoryPerformanceEntity>> result) {

                // Loading is closed before any branch runs, so every server reply ends it whether
                // the reply is good or bad.
                mView.onRequestEnd();//请求结束，可关闭loading
                // A success flag with an empty list still goes to onRequestSuccess because the
                // list is non-null; only a null data field gives onRequestDataEmpty, and a failed
                // flag shows the server's own msg.
                if (NetServiceUtils.isRequestSuccess(result)) {
                    if (result.getData() != null) {
                        mView.onRequestSuccess(result.getData());
                    } else {
                        mView.onRequestDataEmpty();
                    }
                } else {
                    mView.onRequestError(result.getMsg());
                }
            }
        };
        // The cast needs the view to implement BaseRequestView, or this line throws
        // ClassCastException.
        NetServiceUtils.executeRequest(mModel.getDataList(params), listDataRequestObserver, (BaseRequestView) mView);

    }

    @Override
    public void cancelAll() {

    }

    protected void dealResponse(T data) {
    }

    /**
     * The default allows every request; subclasses override it to stop a request before any
     * network check.
     */
    protected boolean checkBeforeRequest() {
        return true;
    }
}
