/*
 * Loads payment detail types through the model and turns each row into a key/value pair of pay
 * type and fee amount. It then reports that list, or an error, to the view. Only one request is
 * live at a time: each load cancels the observer kept in paymentTypeRequest before replacing it,
 * and cancelAll cancels it as well.
 */
package app.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.PaymentDetailTypeEntity;

import app.talnerix.contract.PaymentTypeModel;
import app.talnerix.contract.PaymentTypeView;
import app.util.ResourceUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 缴费类型
 */
public class PaymentTypePresenter extends BasePresenter<PaymentTypeModel, PaymentTypeView> {


    public PaymentTypePresenter(PaymentTypeModel model, PaymentTypeView view) {
        super(model, view);
    }

    @Override
    public void cancelAll() {
        cancelRequest();
    }

    /**
     * Observer of the latest load; null until the first call to loadPaymentTypes.
     */
    private BaseObserver<ResponseArrayEntity<List<PaymentDetailTypeEntity>>> paymentTypeRequest;

    public void cancelRequest() {
        if (paymentTypeRequest != null) {
            paymentTypeRequest.cancel();
        }
    }

    public void loadPaymentTypes(Map<String, Object> params) {
        mView.onRequestStart();
        // Starting a new load drops any earlier response still in flight.
        cancelRequest();
        paymentTypeRequest = new BaseObserver<ResponseArrayEntity<List<PaymentDetailTypeEntity>>>() {

            @Override
            public void onSuccess(ResponseArrayEntity<List<PaymentDetailTypeEntity>> response) {
                if (NetServiceUtils.isRequestSuccess(response)) {
                    List<KeyValueEntity> paymentTypes = new ArrayList<>();
                    // A null or empty row list still counts as success and gives the view an empty
                    // list.
                    if (response.getRows() != null && response.getRows().size() > 0) {
                        for (PaymentDetailTypeEntity paymentDetailTypeEntity : response.getRows()) {
                            paymentTypes.add(new KeyValueEntity(paymentDetailTypeEntity.getPayType(), paymentDetailTypeEntity.getFeeAmount()));
                        }
                    }
                    mView.onRequestSuccess(paymentTypes);
                } else {
                    // Prefers the server message and falls back to the generic request_error
                    // string when it is empty.
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        mView.onRequestError(response.getMsg());
                    } else {
                        mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
                    }
                }
                mView.onRequestEnd();
            }

            @Override
            public void onFail(String errorMsg) {
                // On transport failure the end callback runs before the error, the reverse of the
                // failed-response branch above.
                mView.onRequestEnd();
                mView.onRequestError(errorMsg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        };
        NetServiceUtils.executeRequest(mModel.getPaymentTypeList(params), paymentTypeRequest, mView);
    }
}
