/*
 * Requests a list through its model and reports the outcome to a TaskListView. getDataList resets
 * the view with an empty list, starts the request and keeps the new observer, so a later call or
 * cancelRequest can stop the request in flight. Results split into request failures,
 * server-reported errors, empty data and non-empty data, and subclasses can preprocess non-empty
 * data in dealResponse.
 */
package com.galnodor.moudule_butler_task.fragment;

import com.galnodor.common.R;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.net.NetworkUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import app.talnerix.contract.TaskListModel;
import app.talnerix.contract.TaskListPresenter;
import app.talnerix.contract.TaskListView;
import app.util.ResourceUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListDataPresenter<T> extends BasePresenter<TaskListModel,TaskListView> implements TaskListPresenter {
    private BaseObserver<ResponseObjectEntity<List<T>>> observer;

    public ListDataPresenter(TaskListModel model, TaskListView view) {
        super(model, view);
    }

    private BaseObserver<ResponseObjectEntity<List<T>>> createObserver() {
        // Stored as well as returned so that cancelRequest can reach the latest request.
        return observer = new BaseObserver<ResponseObjectEntity<List<T>>>() {

            @Override
            public void onFail(String errorMessage) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<T>> response) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(response)) {
                    // A null or zero-size list goes to onRequestDataEmpty, not onRequestSuccess.
                    // dealResponse sees only non-empty data, and it sees it before the view does.
                    if (response.getData() != null && response.getData().size()>0) {
                        dealResponse(response.getData());
                        mView.onRequestSuccess(response.getData());
                    } else {
                        mView.onRequestDataEmpty();
                    }
                } else {
                    // When the server reports failure, its own message is shown, unlike the fixed
                    // text in onFail.
                    mView.onRequestError(response.getMsg());
                }
            }
        };
    }

    @Override
    public void cancelRequest() {
        if(observer!=null){
            observer.cancel();
        }
    }

    /**
     * @description 请求数据列表
     */
    @Override
    public void getDataList(Map<String, Object> requstMap) {
        // The order is: cancel the previous request, reset the view with an empty list, then call
        // onRequestStart and send. The view must also be a BaseRequestView, or the cast throws.
        if (!checkBeforeRequest()) {
            return;
        }
        //网络是否可用
        if (!NetworkUtils.isNetworkAvailable()) {
            // When offline, no request is sent and the previous observer is not replaced.
            mView.onInternetError();
            return;
        }
//取消上一次请求
        cancelRequest();
//回到初始状态
        mView.onRequestSuccess(new ArrayList<T>());
//开始请求
        mView.onRequestStart();
//发送请求
        NetServiceUtils.executeRequest(mModel.getDataList(requstMap), createObserver(), (BaseRequestView) mView);
    }

    @Override
    public void cancelAll() {

    }

    /**
     * @description 请求数据前的检查，比如检查必填参数是否符合要求
     */
    protected boolean checkBeforeRequest() {
        return true;
    }

    protected void dealResponse(List<T> data){}
}
