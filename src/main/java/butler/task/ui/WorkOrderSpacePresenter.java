/*
 * Loads two things for a payment space screen: a Bd Sp space entity and a list of payment detail
 * types. Each has its own observer, which is cancelled before being replaced, and cancelAll
 * cancels both. The space request reports loading end and errors to the view. The payment types
 * request changes the view only on a successful response with non-null rows. Both run through
 * NetServiceUtils with the view as the third argument.
 */
package butler.task.ui;

import android.text.TextUtils;

import app.contract.PaymentSpaceModel;
import app.contract.PaymentSpaceView;
import app.util.ResourceUtils2;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.PaymentDetailTypeEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;

import java.util.List;
import java.util.Map;

public class WorkOrderSpacePresenter extends BasePresenter<PaymentSpaceModel, PaymentSpaceView> {

    private BaseObserver<ResponseObjectEntity<WorkOrderSpSpaceEntity>>
            spaceObserver;
    private BaseObserver<ResponseArrayEntity<List<PaymentDetailTypeEntity>>>
            paymentTypesObserver;

    public WorkOrderSpacePresenter(PaymentSpaceModel model, PaymentSpaceView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelSpace();
        cancelPaymentTypes();
    }

    public void cancelSpace() {
        if (null != spaceObserver) {
            spaceObserver.cancel();
        }
    }

    public void cancelPaymentTypes() {
        if (null != paymentTypesObserver) {
            paymentTypesObserver.cancel();
        }
    }

    /**
     * No onRequestStart is called here, though both callbacks call onRequestEnd.
     */
    public void loadSpace(Map<String, Object> params) {
        cancelSpace();
        spaceObserver = new BaseObserver<ResponseObjectEntity<WorkOrderSpSpaceEntity>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<WorkOrderSpSpaceEntity> response) {
                // Data is not checked for null, so showBdSpace can receive null on a response that
                // passes the success check.
                if (NetServiceUtils.isRequestSuccess(response)) {
                    mView.onRequestEnd();
                    mView.showBdSpace(response.getData());
                } else {
                    mView.onRequestEnd();
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        // A non-empty server msg is shown; otherwise the request_error resource is
                        // used.
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(
                                ResourceUtils2.getString(R.string.request_error));
                    }
                }

            }

            @Override
            public void onFail(String message) {
                mView.onRequestEnd();
                // The failure message is shown as is, without the request_error fallback used in
                // onSuccess.
                mView.onRequestError(message);
            }
        };
        NetServiceUtils.executeRequest(mModel.getBdSpSpace(params),
                spaceObserver,
                mView);
    }


    /**
     * Neither a loading start nor a loading end is signalled for this request.
     */
    public void loadPaymentTypes(Map<String, Object> params) {
        cancelPaymentTypes();
        paymentTypesObserver = new BaseObserver<ResponseArrayEntity<List<PaymentDetailTypeEntity>>>() {
            @Override
            public void onSuccess(ResponseArrayEntity<List<PaymentDetailTypeEntity>> response) {
                if (NetServiceUtils.isRequestSuccess(response)) {
                    // Only a successful response with non-null rows reaches showPaymentTypes; an
                    // empty list is still passed through.
                    if (response.getRows() != null) {
                        mView.showPaymentTypes(response.getRows());
                    }
                }

            }

            // Failures and unsuccessful responses leave the view unchanged, and no error is shown
            // for them.
            @Override
            public void onFail(String message) {

            }
        };
        NetServiceUtils.executeRequest(mModel.getPaymentTypeList(params),
                paymentTypesObserver,
                mView);
    }
}
