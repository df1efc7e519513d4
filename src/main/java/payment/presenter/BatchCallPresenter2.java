/*
 * Loads aging-based call detail records. queryBatchCall marks the view as loading and cancels the
 * earlier observer. It then sends the model's query through NetServiceUtils and routes the result
 * to the view as either data or an error message. The single observer field is the only state, and
 * cancelAll cancels it.
 */
package payment.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.BatchCallEntity;

import app.util.ResourceUtils2;

import java.util.List;
import java.util.Map;

import payment.contract.AgingCallDetailModel;
import payment.contract.AgingCallDetailView;

/**
 * 账龄催缴明细查询
 */

public class BatchCallPresenter2 extends BasePresenter<AgingCallDetailModel, AgingCallDetailView> {
    /**
     * Holds the observer of the latest query only; it stays null until queryBatchCall first runs,
     * which is why cancelBatchCall checks for null.
     */
    private BaseObserver<ResponseObjectEntity<List<BatchCallEntity>>> batchCallObserver;

    public BatchCallPresenter2(AgingCallDetailModel mModel,
                               AgingCallDetailView mView) {
        super(mModel, mView);
    }

    /**
     * 取消所有订阅
     */
    @Override
    public void cancelAll() {
        cancelBatchCall();
    }

    /**
     * 取消账龄催缴明细查询
     */
    public void cancelBatchCall(){
        if (batchCallObserver != null) {
            batchCallObserver.cancel();
        }
    }

    /**
     * 查询账龄催缴明细
     *
     * @param params
     */
    public void queryBatchCall(Map<String, Object> params) {
        mView.onRequestStart();
        // Cancels the previous observer before the field is overwritten; once replaced, cancelAll
        // could no longer reach it.
        cancelBatchCall();
        batchCallObserver = new BaseObserver<ResponseObjectEntity<List<BatchCallEntity>>>() {
            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                mView.onRequestError(message);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<BatchCallEntity>> response) {
                // onRequestEnd comes first in both callbacks, so the loading state started above
                // ends whatever the outcome.
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(response)) {
                    mView.onRequestSuccess(response.getData());
                } else {
                    // A failed business check shows the server's msg, or the shared request_error
                    // string when msg is null or empty.
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.queryAgingCallDetail(params), batchCallObserver, mView);
    }
}
