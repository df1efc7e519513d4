/*
 * Runs the fee-bill screen. It loads dictionary labels for a picker, loads the bill and shows its
 * first row, and submits a changed fee reason. Each request replaces its observer field after
 * cancelling the old one, then goes through NetServiceUtils.executeRequest with the view. After a
 * reason update succeeds, the view is cleared and the bill is reloaded with the caller's separate
 * bill parameters. cancelAll cancels each of the four observer fields.
 */
package app.payment2;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.payment.api.entity.PaymentDetailBillEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.dic.DictionaryDataEntity;

import app.payment.mvp.PaymentDetailBillModel;
import app.payment.mvp.PaymentDetailBillView;
import app.util.ResourceUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaymentBillPresenter extends BasePresenter<PaymentDetailBillModel, PaymentDetailBillView> {

    /**
     * The latest observer per request kind. Each is null until the matching request is first made,
     * hence the null checks in the cancel methods.
     */
    private BaseObserver<ResponseArrayEntity<List<PaymentDetailBillEntity>>> billObserver;
    private BaseObserver<ResponseObjectEntity<Object>> updateFeeReasonObserver;
    private BaseObserver<ResponseArrayEntity<List<DictionaryDataEntity>>> dictionaryObserver;
    private BaseObserver<ResponseObjectEntity<Object>> feeUpdateObserver;

    public PaymentBillPresenter(PaymentDetailBillModel mModel, PaymentDetailBillView mView) {
        super(mModel, mView);
    }

    @Override
    public void cancelAll() {
        cancelDictionary();
        cancelBill();
        cancelUpdateFeeReason();
        cancelFeeUpdate();
    }

    public void cancelDictionary() {
        if (dictionaryObserver != null) {
            dictionaryObserver.cancel();
        }
    }

    public void cancelBill() {
        if (billObserver != null) {
            billObserver.cancel();
        }
    }
    public void cancelFeeUpdate() {
        if (feeUpdateObserver != null) {
            feeUpdateObserver.cancel();
        }
    }

    public void cancelUpdateFeeReason() {
        if (updateFeeReasonObserver != null) {
            updateFeeReasonObserver.cancel();
        }
    }

    /**
     * 加载：账单通知类型
     */
    public void loadDictionary(Map<String, Object> dic) {
        // No onRequestStart is called here, so this lookup shows no loading state. On failure, or
        // when the rows are empty, the view is not updated at all.
        cancelDictionary();
        dictionaryObserver = new BaseObserver<ResponseArrayEntity<List<DictionaryDataEntity>>>() {
            @Override
            public void onSuccess(ResponseArrayEntity<List<DictionaryDataEntity>> response) {
                if (NetServiceUtils.isRequestSuccess(response)) {
                    if (response.getRows() != null && response.getRows().size() > 0) {
                        List<KeyValueEntity> billkeyValueEntities = new ArrayList<>();
                        for (DictionaryDataEntity dictionaryDataEntity : response.getRows()) {
                            // The dictionary label is used as both key and value. A label such as
                            // "A" therefore becomes the entry ("A", "A").
                            billkeyValueEntities.add(new KeyValueEntity(dictionaryDataEntity.getDictLabel(), dictionaryDataEntity.getDictLabel()));
                        }
                        mView.showBillKeyValues(billkeyValueEntities);
                    }
                }
            }

            @Override
            public void onFail(String errorText) {

            }
        };
        NetServiceUtils.executeRequest(mModel.getDictionary(dic), dictionaryObserver, mView);
    }

    /**
     * 加载：账单详情
     *
     * @param params
     */
    public void loadPaymentDetailBill(Map<String, Object> params) {
        mView.onRequestStart();
        cancelBill();
        billObserver = new BaseObserver<ResponseArrayEntity<List<PaymentDetailBillEntity>>>() {
            @Override
            public void onSuccess(ResponseArrayEntity<List<PaymentDetailBillEntity>> response) {
                mView.onRequestEnd();
                // Showing a bill needs a success status and at least one row. Any other success
                // response is reported as empty_data rather than as the server message.
                if (NetServiceUtils.isRequestSuccess(response) && response.getRows() != null && response.getRows().size() > 0) {
                    for (PaymentDetailBillEntity entity : response.getRows()) {
                        if (!TextUtils.isEmpty(entity.getFeeMonth())) {
                            // Reformats a range such as "YYYY-MM~YYYY-MM" into "YYYY.MM-YYYY.MM".
                            // The dash replacement must run first; if the tilde were replaced
                            // first, the new dash would then become a dot too.
                            entity.setFeeMonth(entity.getFeeMonth().replace("-", "."));
                            entity.setFeeMonth(entity.getFeeMonth().replace("~", "-"));
                        }
                    }
                    // Only the first row is shown. Any other returned rows are reformatted but not
                    // passed to the view.
                    mView.showPaymentDetailBill(response.getRows().get(0));
                } else {
                    //返回给空数据

                    mView.onRequestError(ResourceUtils2.getString(R.string.empty_data));
                }
            }

            @Override
            public void onFail(String errorText) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }
        };
        NetServiceUtils.executeRequest(mModel.getPaymentDetailBill(params), billObserver, mView);
    }

    /**
     * update fee reason
     *
     * @param params
     */
    public void updateFeeReason(Map<String, Object> params, Map<String, Object> billParams) {
        // Takes two maps. params goes to the update request, and billParams is kept in the
        // callback so the bill can be reloaded afterwards.
        mView.onRequestStart();
        cancelUpdateFeeReason();
        updateFeeReasonObserver = new BaseObserver<ResponseObjectEntity<Object>>() {
            @Override
            public void onSuccess(ResponseObjectEntity<Object> response) {
                if (NetServiceUtils.isRequestSuccess(response)) {
                    // On success, onRequestEnd is not called here. Instead, the view is cleared
                    // and loadPaymentDetailBill starts again, and that reload's own callbacks end
                    // the loading state.
                    mView.showBillEmpty();
                    loadPaymentDetailBill(billParams);
                } else {
                    mView.onRequestEnd();
                    mView.onRequestError(response.getMsg());
                }
            }

            @Override
            public void onFail(String errorText) {
                mView.onRequestEnd();
                mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
            }
        };
        NetServiceUtils.executeRequest(mModel.updateFeeReason(params), updateFeeReasonObserver, mView);
    }

}
