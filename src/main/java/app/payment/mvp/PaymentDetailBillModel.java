/*
 * Model for a payment detail bill that fetches dictionary entries, updates a fee reason and loads
 * bill entries, each from a parameter map into an Observable. The two reads use the array wrapper
 * around a list, while the update uses the object wrapper with an untyped payload.
 */
package app.payment.mvp;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.entity.PaymentDetailBillEntity;
import com.galnodor.staff.bean.dic.DictionaryDataEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 缴费明细账单
 */
public interface PaymentDetailBillModel extends BaseModel {
    Observable<ResponseArrayEntity<List<DictionaryDataEntity>>> getDictionary(Map<String, Object> option);

    Observable<ResponseObjectEntity<Object>> updateFeeReason(Map<String, Object> option);

    Observable<ResponseArrayEntity<List<PaymentDetailBillEntity>>> getPaymentDetailBill(Map<String, Object> option);
}
