/*
 * Runs the list request for BaseListFragmentContract. getDataList checks a subclass hook and
 * network availability, cancels the previous request, clears the view with an empty list and
 * signals start. It then hands the model's Observable to NetServiceUtils with a fresh observer.
 * The observer ends loading, then sends non-empty rows through dealResponse to onRequestSuccess,
 * empty rows to onRequestDataEmpty, and failures to onRequestError. Only the latest observer is
 * kept, so each new request cancels the one before.
 */
package com.galnodor.common.oldarch.mvp.presenter;

import app.util.ResourceUtils2;

import com.galnodor.common.R;
import com.galnodor.common.oldarch.mvp.contract.BaseListFragmentContract;
import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.net.NetworkUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseListFragmentPresenter<T> extends BasePresenter<BaseListFragmentContract.Model, BaseListFragmentContract.View>
        implements BaseListFragmentContract.Presenter {

    public BaseListFragmentPresenter(BaseListFragmentContract.Model model, BaseListFragmentContract.View view) {
        super(model, view);
    }

    /**
     * Left empty here; cancelRequest is the method that stops the current list request.
     */
    @Override
    public void cancelAll() {

    }

    /**
     * 请求数据之前需要进行校验
     */
    protected boolean checkBeforeRequest() {
        return true;
    }

    @Override
    public void getDataList(Map<String, Object> params) {
        if (!checkBeforeRequest()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            mView.onInternetError();
            return;
        }
        cancelRequest();
        // Pushing an empty list first lets the view drop rows from the previous request before the
        // new one starts.
        mView.onRequestSuccess(new ArrayList<>());
        mView.onRequestStart();
        NetServiceUtils.executeRequest(
                mModel.getDataList(params),
                createObserver(),
                (BaseRequestView) mView);
    }

    private BaseObserver<ResponseArrayEntity<List<T>>> createObserver() {
        fragmentListDataRequestObserver = new BaseObserver<ResponseArrayEntity<List<T>>>() {
            @Override
            public void onFail(String errorMsg) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }

            @Override
            public void onSuccess(ResponseArrayEntity<List<T>> listResponseArrayEntity) {
                mView.onRequestEnd();
                // A response that arrives but fails this check shows its own msg, while a failure
                // reported through onFail shows the generic request_error string.
                if (NetServiceUtils.isRequestSuccess(listResponseArrayEntity)) {
                    if (listResponseArrayEntity.getRows() != null && listResponseArrayEntity.getRows().size() > 0) {
                        dealResponse(listResponseArrayEntity.getRows());
                        mView.onRequestSuccess(listResponseArrayEntity.getRows());
                    } else {
                        mView.onRequestDataEmpty();
                    }
                    // Runs for both non-empty and empty successful responses, after the list
                    // callback.
                    mView.updateOtherView(listResponseArrayEntity);
                } else {
                    mView.onRequestError(listResponseArrayEntity.getMsg());
                }
            }
        };
        return fragmentListDataRequestObserver;
    }

    /**
     * 根据需要实现该方法对返回的数据进行相关处理
     */
    protected void dealResponse(List<T> result) {

    }

    @Override
    public void cancelRequest() {
        if (fragmentListDataRequestObserver != null) {
            fragmentListDataRequestObserver.cancel();
        }
    }

    private BaseObserver<ResponseArrayEntity<List<T>>> fragmentListDataRequestObserver;
}
