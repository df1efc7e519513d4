/*
 * Loads call-record lists. queryCall marks the view as loading and cancels the observer of any
 * earlier query. It then sends the model's request with a new observer that ends loading and
 * passes either the data or an error message to the view. cancelAll and cancelCallRecord both
 * cancel that one tracked observer.
 */
package payment.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.CallRecordEntity;

import app.util.ResourceUtils2;

import java.util.List;
import java.util.Map;

import payment.contract.CallRecordModel;
import payment.contract.CallRecordView;

/**
 * 催缴记录查询
 */

public class CallRecordPresenter extends BasePresenter<CallRecordModel, CallRecordView> {
    /**
     * Observer of the latest query, null until queryCall first runs.
     */
    private BaseObserver<ResponseObjectEntity<List<CallRecordEntity>>> callRecordObserver;

    public CallRecordPresenter(CallRecordModel mModel,
                               CallRecordView mView) {
        super(mModel, mView);
    }

    /**
     * 取消所有订阅
     */
    @Override
    public void cancelAll() {
        cancelCallRecord();
    }

    /**
     * 取消催缴记录查询
     */
    public void cancelCallRecord() {
        if (callRecordObserver != null) {
            callRecordObserver.cancel();
        }
    }

    /**
     * 查询催缴记录
     *
     * @param params
     */
    public void queryCall(Map<String, Object> params) {
        mView.onRequestStart();
        // Replaces the field only after cancelling its old value, which would otherwise be
        // unreachable from cancelAll.
        cancelCallRecord();
        callRecordObserver = new BaseObserver<ResponseObjectEntity<List<CallRecordEntity>>>() {
            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                // Transport failures show the observer's message as given.
                mView.onRequestError(message);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<CallRecordEntity>> response) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(response)) {
                    mView.onRequestSuccess(response.getData());
                } else {
                    // Error text comes from the server msg when it is non-empty, otherwise from
                    // the request_error resource.
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.queryCall(params), callRecordObserver, mView);
    }
}
