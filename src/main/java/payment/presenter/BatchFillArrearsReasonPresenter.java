/*
 * Backs the batch fill-in screen for arrears reasons, loading the configured reason list and
 * creating a new reason class from a parameter map. Each call shows loading, cancels the previous
 * request of the same kind, stores a new observer and runs the model's request through
 * NetServiceUtils. Callbacks end loading before reporting the data, a success signal or an error
 * message to the view.
 */
package payment.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.R;
import com.galnodor.payment.activity.BatchFillArrearsReasonActivity;
import com.galnodor.payment.api.entity.ArrearsReasonEntity;

import app.util.ResourceUtils2;

import payment.contract.ArrearsReasonClassModel;
import payment.contract.ArrearsReasonClassView;

import java.util.List;
import java.util.Map;

public class BatchFillArrearsReasonPresenter extends BasePresenter<ArrearsReasonClassModel, ArrearsReasonClassView> {
    private BaseObserver<ResponseObjectEntity<List<ArrearsReasonEntity>>> reasonsObserver;
    private BaseObserver<ResponseObjectEntity<Object>> createObserver;

    /**
     * The activity is passed to the base class as the ArrearsReasonClassView, and the mView and
     * mModel used below come from the base class.
     */
    public BatchFillArrearsReasonPresenter(ArrearsReasonClassModel arrearsReasonClassModel, BatchFillArrearsReasonActivity batchCallActivity) {
        super(arrearsReasonClassModel, batchCallActivity);
    }

    @Override
    public void cancelAll() {
        // Both cancel helpers skip null observers, so this can be called before any request has
        // started.
        cancelReasons();
        cancelCreate();
    }

    /**
     * 新增欠费原因接口
     */
    public void createArrearsReasonClass(Map<String, Object> params) {
        mView.onRequestStart();
        // The old create observer must be cancelled before the field is overwritten; otherwise it
        // would escape cancelAll.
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
                if (NetServiceUtils.isRequestSuccess(result)) {
                    // A successful create is reported by calling onArrearsReasonClassEmpty with no
                    // arguments, and the response data is not read.
                    mView.onArrearsReasonClassEmpty();
                } else {
                    // A non-empty server message is used first; a null or empty one falls back to
                    // the request_error resource.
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
                    // The list from the response's data is handed straight to the view.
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
        // The reason list query takes no parameters from the caller.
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
}
