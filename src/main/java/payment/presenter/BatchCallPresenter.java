/*
 * Runs two batch-collection requests for an aging call/SMS view: a check of a batch of butler SMS
 * messages and a query of batch call details. Both follow one pattern: show loading, cancel the
 * previous request of that kind, store a new observer, then execute the model's request through
 * NetServiceUtils. Callbacks end loading first and then pass either the response data or an error
 * message to the view.
 */
package payment.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.R;
import com.galnodor.payment.activity.BatchCallActivity;
import com.galnodor.payment.api.entity.BatchCallEntity;
import com.galnodor.payment.api.entity.ButlerSmsBatchCheckEntity;

import app.util.ResourceUtils2;

import payment.contract.AgingCallSmsModel;
import payment.contract.AgingCallSmsView;

import java.util.List;
import java.util.Map;

/**
 * BatchCall
 */
public class BatchCallPresenter extends BasePresenter<AgingCallSmsModel, AgingCallSmsView> {

    private BaseObserver<ResponseObjectEntity<List<BatchCallEntity>>> batchCallObserver;
    private BaseObserver<ResponseObjectEntity<List<ButlerSmsBatchCheckEntity>>> smsCheckObserver;

    /**
     * The view parameter is typed as BatchCallActivity but is handed to the base class as the
     * AgingCallSmsView, so only that activity can construct this presenter.
     */
    public BatchCallPresenter(AgingCallSmsModel agingSmsModel, BatchCallActivity batchCallActivity) {
        super(agingSmsModel, batchCallActivity);
    }

    @Override
    public void cancelAll() {
        cancelBatchCall();
        cancelSmsCheck();
    }

    /**
     * 批量催缴短信校验
     */
    public void checkButlerSms(Map<String, Object> params) {
        mView.onRequestStart();
        // Only one SMS check is kept at a time. The older observer is cancelled before its field
        // is replaced, because after replacement cancelSmsCheck could no longer reach it.
        cancelSmsCheck();
        smsCheckObserver = new BaseObserver<ResponseObjectEntity<List<ButlerSmsBatchCheckEntity>>>() {
            @Override
            public void onFail(String failMsg) {
                mView.onRequestEnd();
                mView.onRequestError(failMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<ButlerSmsBatchCheckEntity>> result) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(result)) {
                    mView.onSmsBatchChecked(result.getData());
                } else {
                    // An error text from the server takes priority. When it is null or empty, the
                    // generic request_error resource is shown instead.
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        mView.onRequestError(result.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.butlerSmsBatchCheck(params), smsCheckObserver, mView);
    }

    public void cancelSmsCheck() {
        if (smsCheckObserver != null) {
            smsCheckObserver.cancel();
        }
    }

    public void cancelBatchCall() {
        if (batchCallObserver != null) {
            batchCallObserver.cancel();
        }
    }

    /**
     * 批量催缴明细查询
     */
    public void queryAgingCallDetail(Map<String, Object> params) {
        mView.onRequestStart();
        // The same cancel-then-replace rule as in checkButlerSms applies here, using the detail
        // query's own observer field, so the two request kinds never cancel each other.
        cancelBatchCall();
        batchCallObserver = new BaseObserver<ResponseObjectEntity<List<BatchCallEntity>>>() {
            @Override
            public void onFail(String failMsg) {
                mView.onRequestEnd();
                mView.onRequestError(failMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<BatchCallEntity>> result) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(result)) {
                    // Detail rows go to the generic onRequestSuccess, while the SMS check uses its
                    // own onSmsBatchChecked callback.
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
        NetServiceUtils.executeRequest(mModel.queryAgingCallDetail(params), batchCallObserver, mView);
    }

}
