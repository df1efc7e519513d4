/*
 * Drives a screen that lists arrears-reason configurations, creates a new reason class, and looks
 * up reason descriptions for one object, customer and subject. Each public request method first
 * shows loading on the view and cancels any earlier request of the same kind. It then builds a
 * fresh BaseObserver, stores it in that kind's field, and hands it to
 * NetServiceUtils.executeRequest along with the model's request. Every callback ends the loading
 * state first, then delivers either the data or an error message to the view. cancelAll reaches
 * all three kinds through the stored observers.
 */
package payment.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.ArrearsReasonEntity;
import com.galnodor.payment.api.entity.QueryArrearsReasonEntity;

import app.util.ResourceUtils2;

import payment.contract.ArrearsReasonModel;
import payment.contract.ArrearsReasonView;

import java.util.List;
import java.util.Map;

public class ArrearsReasonPresenter extends BasePresenter<ArrearsReasonModel, ArrearsReasonView> {

    /**
     * Each field keeps the observer of the most recent request of its kind. It stays null until
     * that request is first made, which is why the cancel methods check for null.
     */
    private BaseObserver<ResponseObjectEntity<List<ArrearsReasonEntity>>> reasonsObserver;
    private BaseObserver<ResponseObjectEntity<Object>> createObserver;

    private BaseObserver<ResponseObjectEntity<List<QueryArrearsReasonEntity>>> queryObserver;

    public ArrearsReasonPresenter(ArrearsReasonModel model, ArrearsReasonView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelReasons();
        cancelCreate();
        cancelQuery();
    }

    /**
     * 新增欠费原因接口
     */
    public void createArrearsReasonClass(Map<String, Object> params) {
        mView.onRequestStart();
        // Cancelling must happen before the field is overwritten, because once the field is
        // replaced the older observer can no longer be reached by cancelCreate or cancelAll.
        cancelCreate();
        createObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String failMsg) {
                mView.onRequestEnd();
                mView.onRequestError(failMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> result) {
                mView.onRequestEnd();
                // On success the create response's data is not read, and the result is reported
                // only by calling onArrearsReasonEmpty with no arguments.
                if (NetServiceUtils.isRequestSuccess(result)) {
                    mView.onArrearsReasonEmpty();
                } else {
                    // The server's message is preferred. TextUtils.isEmpty treats both null and ""
                    // as empty, and in that case the local request_error string is shown instead.
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        mView.onRequestError(result.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.arrearsReasonClassCreate(params), createObserver, mView);
    }

    /**
     * 欠费原因配置查询接口
     */
    public void queryArrearsReasons() {
        mView.onRequestStart();
        cancelReasons();
        reasonsObserver = new BaseObserver<ResponseObjectEntity<List<ArrearsReasonEntity>>>() {
            @Override
            public void onFail(String failMsg) {
                mView.onRequestEnd();
                mView.onRequestError(failMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<ArrearsReasonEntity>> result) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(result)) {
                    mView.onRequestSuccess(result.getData());
                } else {
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        mView.onRequestError(result.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        // The configuration query takes no parameters from the caller.
        NetServiceUtils.executeRequest(mModel.arrearsReasonClassQuery(), reasonsObserver, mView);
    }

    public void cancelCreate() {
        if (createObserver != null) {
            createObserver.cancel();
        }
    }

    public void cancelReasons() {
        if (reasonsObserver != null) {
            reasonsObserver.cancel();
        }
    }

    public void cancelQuery() {
        if (queryObserver != null) {
            queryObserver.cancel();
        }
    }

    /**
     * 欠费原因描述查询
     */
    public void queryArrearsReasonDesc(String objectId, String custId, String subjectId) {
        mView.onRequestStart();
        // The three ids are passed to the model unchanged, in the order objectId, custId,
        // subjectId. The result list goes to onArrearsReasonDescLoaded rather than the generic
        // onRequestSuccess used by queryArrearsReasons.
        cancelQuery();
        queryObserver = new BaseObserver<ResponseObjectEntity<List<QueryArrearsReasonEntity>>>() {
            @Override
            public void onFail(String failMsg) {
                mView.onRequestEnd();
                mView.onRequestError(failMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<QueryArrearsReasonEntity>> result) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(result)) {
                    mView.onArrearsReasonDescLoaded(result.getData());
                } else {
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        mView.onRequestError(result.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.queryArrearsReasonDesc(objectId, custId, subjectId), queryObserver, mView);
    }
}
