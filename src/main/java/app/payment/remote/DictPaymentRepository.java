/*
 * Implements the bill model by passing each option map unchanged to an API interface got from the
 * shared NetService. The dictionary lookup goes to SystemApi; the fee-reason update and the bill
 * list go to PaymentApi. Each method returns the API's Observable as is, and no state is kept
 * between calls.
 */
package app.payment.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.entity.PaymentDetailBillEntity;
import com.galnodor.staff.bean.dic.DictionaryDataEntity;
import com.galnodor.staff.network.api.PaymentApi;
import com.galnodor.staff.network.api.SystemApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.payment.mvp.PaymentDetailBillModel;

/**
 * An owner's bills and their arrears reason over PaymentApi; the reasons' dictionary from the
 * system service.
 */
public class DictPaymentRepository implements PaymentDetailBillModel {

    @Override
    public Observable<ResponseArrayEntity<List<DictionaryDataEntity>>> getDictionary(Map<String, Object> option) {
        // The reasons' dictionary comes from the system service rather than the payment one, which
        // is why this call uses SystemApi.
        return NetService.getInstance().getApi(SystemApi.class).getDictData(option);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> updateFeeReason(Map<String, Object> option) {
        return NetService.getInstance().getApi(PaymentApi.class).updateFeeReason(option);
    }

    @Override
    public Observable<ResponseArrayEntity<List<PaymentDetailBillEntity>>> getPaymentDetailBill(Map<String, Object> option) {
        return NetService.getInstance().getApi(PaymentApi.class).getPaymentDetailBill(option);
    }
}
