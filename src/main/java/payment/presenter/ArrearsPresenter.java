/*
 * Drives three separate network queries for an unpaid-account screen: reason classes, a batch
 * query of unpaid accounts, and call creation from a parameter map. Each load method tells the
 * view a request started, cancels the earlier observer of the same kind, builds a fresh observer
 * and hands it to NetServiceUtils.executeRequest with the model's request and the view. Every
 * observer ends the request on the view before it reports a result, so start and end calls pair on
 * both the failure and the success path. The three observer fields are the only shared state, and
 * cancelAll cancels whichever of them exist.
 */
package payment.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.ArrearsReasonEntity;
import com.galnodor.payment.api.entity.UnpaidAccountEntity;

import app.util.ResourceUtils2;

import java.util.List;
import java.util.Map;

import payment.contract.UnpaidAccountModel;
import payment.contract.UnpaidAccountView;

public class ArrearsPresenter extends BasePresenter<UnpaidAccountModel, UnpaidAccountView>{
    /**
     * Observer of the latest loadUnpaidAccounts request; null until that method first runs, then
     * replaced on every call.
     */
    private BaseObserver<ResponseObjectEntity<List<UnpaidAccountEntity>>> accountObserver;
    private BaseObserver<ResponseObjectEntity<Object>> callObserver;
    private BaseObserver<ResponseObjectEntity<List<ArrearsReasonEntity>>> reasonObserver;

    public ArrearsPresenter(UnpaidAccountModel model, UnpaidAccountView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        // Each cancel method skips a null field, so this can run before any request has been made.
        cancelAccountRequest();
        cancelReasonRequest();
        cancelCallRequest();
    }

    // 欠费原因类
    public void loadArrearsReasons() {
        mView.onRequestStart();
        cancelReasonRequest();
        // A new observer per call keeps the field that cancelReasonRequest targets pointing at the
        // newest request; the previous one was cancelled just above.
        reasonObserver = new BaseObserver<ResponseObjectEntity<List<ArrearsReasonEntity>>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<ArrearsReasonEntity>> listResponseObjectEntity) {
                mView.onRequestEnd();
                // Three outcomes: a response NetServiceUtils accepts delivers its data list;
                // otherwise a non-empty server message is shown; if that message is null or empty,
                // the localized request_error string is shown instead.
                if (NetServiceUtils.isRequestSuccess(listResponseObjectEntity)) {
                    mView.onArrearsReasonLoaded(listResponseObjectEntity.getData());
                } else if (!TextUtils.isEmpty(listResponseObjectEntity.getMsg())){
                    mView.onRequestError(listResponseObjectEntity.getMsg());
                } else {
                    mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.arrearsReasonClassQuery(), reasonObserver, mView);
    }

    public void cancelReasonRequest() {
        if (reasonObserver != null) {
            reasonObserver.cancel();
        }
    }

    public void cancelCallRequest() {
        if (callObserver != null) {
            callObserver.cancel();
        }
    }

    public void cancelAccountRequest() {
        if (accountObserver != null) {
            accountObserver.cancel();
        }
    }

    public void submitCall(Map<String, Object> params) {
        mView.onRequestStart();
        cancelCallRequest();
        callObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> listResponseObjectEntity) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(listResponseObjectEntity)) {
                    // On success the whole response entity, not only getData, is passed to
                    // onUnpaidAccountError.
                    mView.onUnpaidAccountError(listResponseObjectEntity);
                } else if (!TextUtils.isEmpty(listResponseObjectEntity.getMsg())){
                    mView.onRequestError(listResponseObjectEntity.getMsg());
                } else {
                    mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                }
            }
        };
        // createCall receives the caller's map unchanged, so its keys are whatever the caller
        // built.
        NetServiceUtils.executeRequest(mModel.createCall(params), callObserver, mView);
    }

    // 查询有欠费的账单
    public void loadUnpaidAccounts (Map<String, Object> params) {
        mView.onRequestStart();
        cancelAccountRequest();
        accountObserver = new BaseObserver<ResponseObjectEntity<List<UnpaidAccountEntity>>>() {

            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<UnpaidAccountEntity>> unpaidAccountEntityList) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(unpaidAccountEntityList)) {
                    mView.onRequestSuccess(unpaidAccountEntityList.getData());
                } else if (!TextUtils.isEmpty(unpaidAccountEntityList.getMsg())){
                    mView.onRequestError(unpaidAccountEntityList.getMsg());
                } else {
                    mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                }
            }
        };
        // The batch query gets the caller's params, and its list reaches the view through the
        // general onRequestSuccess.
        NetServiceUtils.executeRequest(mModel.fillArrearsAccountQueryInBatch(params), accountObserver, mView);
    }

}
