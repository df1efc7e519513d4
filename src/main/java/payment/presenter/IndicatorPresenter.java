/*
 * Loads two kinds of data for a butler-side indicator screen: a butler's projects, and a summary
 * of call indicators and aging call sums built from a parameter map. Each load method starts the
 * request on the view, cancels its previous observer, creates a new one and passes it to
 * NetServiceUtils.executeRequest with the model request. Accepted responses go to onProjectsLoaded
 * or onRequestSuccess; failures and rejected responses go to onRequestError, which gets the server
 * message when it is non-empty and the localized request_error string otherwise. The two observer
 * fields are the only shared state, and cancelAll cancels both.
 */
package payment.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.PaymentManagerEntity;
import com.galnodor.payment.api.entity.ProjectEntity;

import app.util.ResourceUtils2;

import java.util.List;
import java.util.Map;

import payment.contract.PaymentManagerModel;
import payment.contract.PaymentManagerView;

public class IndicatorPresenter extends BasePresenter<PaymentManagerModel, PaymentManagerView> {
    private BaseObserver<ResponseObjectEntity<PaymentManagerEntity>> paymentManagerObserver;
    private BaseObserver<ResponseObjectEntity<List<ProjectEntity>>> projectObserver;

    public IndicatorPresenter(PaymentManagerModel paymentManagerModel, PaymentManagerView paymentManagerView) {
        super(paymentManagerModel, paymentManagerView);
    }

    @Override
    public void cancelAll() {
        // Both cancel methods skip a null observer, so this is valid before either query has run.
        cancelPaymentManagerRequest();
        cancelProjectRequest();
    }

    public void cancelProjectRequest() {
        if (projectObserver != null) {
            projectObserver.cancel();
        }
    }

    public void cancelPaymentManagerRequest() {
        if (paymentManagerObserver != null) {
            paymentManagerObserver.cancel();
        }
    }

    /**
     * Same model call and callbacks as CollectionPresenter.loadProjectsByButler, but no timing
     * event is posted.
     */
    public void loadProjects(String butlerCode) {
        mView.onRequestStart();
        cancelProjectRequest();
        projectObserver = new BaseObserver<ResponseObjectEntity<List<ProjectEntity>>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<List<ProjectEntity>> listResponseObjectEntity) {
                mView.onRequestEnd();
                if (NetServiceUtils.isRequestSuccess(listResponseObjectEntity)) {
                    mView.onProjectsLoaded(listResponseObjectEntity.getData());
                } else if (!TextUtils.isEmpty(listResponseObjectEntity.getMsg())){
                    mView.onRequestError(listResponseObjectEntity.getMsg());
                } else {
                    mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                }
            }
        };
        NetServiceUtils.executeRequest(mModel.queryAreaByButler(butlerCode), projectObserver, mView);
    }

    // 查询管家端催缴相关数据
    public void loadIndicatorSummary(Map<String, Object> params) {
        mView.onRequestStart();
        cancelPaymentManagerRequest();
        // A new observer replaces the previous one on each call; the previous one was cancelled
        // just above, so only the latest summary request stays active here.
        paymentManagerObserver = new BaseObserver<ResponseObjectEntity<PaymentManagerEntity>>() {
            @Override
            public void onFail(String msg) {
                mView.onRequestEnd();
                mView.onRequestError(msg);
            }

            @Override
            public void onSuccess(ResponseObjectEntity<PaymentManagerEntity> paymentManagerEntityResponseObjectEntity) {
                mView.onRequestEnd();
                // The single PaymentManagerEntity from getData is handed to the view as is,
                // through the general onRequestSuccess.
                if (NetServiceUtils.isRequestSuccess(paymentManagerEntityResponseObjectEntity)) {
                    mView.onRequestSuccess(paymentManagerEntityResponseObjectEntity.getData());
                } else if (!TextUtils.isEmpty(paymentManagerEntityResponseObjectEntity.getMsg())){
                    mView.onRequestError(paymentManagerEntityResponseObjectEntity.getMsg());
                } else {
                    mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                }
            }
        };
        // The caller's params go unchanged to queryCallIndicatorAndAgingCallSum; which keys it
        // needs is set by the caller.
        NetServiceUtils.executeRequest(mModel.queryCallIndicatorAndAgingCallSum(params), paymentManagerObserver, mView);
    }

}
