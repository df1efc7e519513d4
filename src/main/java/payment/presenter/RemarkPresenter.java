/*
 * Sends two kinds of fee-remark requests for a remark view, creating a new remark record or
 * updating an existing remark, each from a parameter map built by the caller. Each call shows
 * loading, cancels any earlier request of the same kind, keeps the new observer in its own field
 * and executes the model's request through NetServiceUtils. Callbacks close loading first, then
 * report data or an error message.
 */
package payment.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.IsSuccessEntity;

import app.util.ResourceUtils2;

import payment.contract.RemarkModel;
import payment.contract.RemarkView;

import java.util.Map;

/**
 * remark
 */
public class RemarkPresenter extends BasePresenter<RemarkModel, RemarkView> {

    /**
     * Each field is null until the matching request is first made, and the cancel methods below
     * guard against that.
     */
    private BaseObserver<ResponseObjectEntity<Object>> createRecordObserver;
    private BaseObserver<ResponseObjectEntity<IsSuccessEntity>> remarkUpdateObserver;

    public RemarkPresenter(RemarkModel remarkModel, RemarkView remarkView) {
        super(remarkModel, remarkView);
    }

    @Override
    public void cancelAll() {
        cancelCreateRecord();
        cancelRemarkUpdate();
    }

    public void cancelRemarkUpdate() {
        if (remarkUpdateObserver != null) {
            remarkUpdateObserver.cancel();
        }
    }

    public void cancelCreateRecord() {
        if (createRecordObserver != null) {
            createRecordObserver.cancel();
        }
    }

    /**
     * 费用备注新增接口
     */
    public void createRemarkRecord(Map<String, Object> params) {
        mView.onRequestStart();
        // Cancelling before reassignment means only the newest create request can be reached by
        // cancelCreateRecord and cancelAll.
        cancelCreateRecord();
        createRecordObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onFail(String failMsg) {
                mView.onRequestEnd();
                mView.onRequestError(failMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<Object> result) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(result)) {
                    // The create response's data is typed as Object and is passed through to the
                    // generic onRequestSuccess.
                    mView.onRequestSuccess(result.getData());
                } else {
                    // Server text is used when it is non-empty; otherwise the request_error
                    // resource is shown.
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        mView.onRequestError(result.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.createRemarkNewRecord(params), createRecordObserver, mView);
    }

    /**
     * 费用备注变更接口
     */
    public void updateRemark(Map<String, Object> params) {
        mView.onRequestStart();
        // Update requests have their own observer, so an update never cancels a pending create,
        // and a create never cancels a pending update.
        cancelRemarkUpdate();
        remarkUpdateObserver = new BaseObserver<ResponseObjectEntity<IsSuccessEntity>>() {
            @Override
            public void onFail(String failMsg) {
                mView.onRequestEnd();
                mView.onRequestError(failMsg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<IsSuccessEntity> result) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(result)) {
                    // The update result arrives as an IsSuccessEntity and goes to onRemarkUpdated
                    // rather than onRequestSuccess.
                    mView.onRemarkUpdated(result.getData());
                } else {
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        mView.onRequestError(result.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
            }
        };
        // The params map is passed unchanged to the model's remarkUpdate.
        NetServiceUtils.executeRequest(mModel.remarkUpdate(params), remarkUpdateObserver, mView);
    }
}
