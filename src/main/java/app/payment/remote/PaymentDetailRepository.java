/*
 * Serves the arrears-detail model's two list requests by passing each option map straight to
 * PaymentApi through NetService's shared instance and returning its Observable. Both answers
 * arrive in the array envelope holding a list.
 */
package app.payment.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.payment.api.entity.PaymentDetailOwnerEntity;
import com.galnodor.payment.api.entity.PaymentDetailTypeEntity;
import com.galnodor.staff.network.api.PaymentApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.payment.mvp.PaymentDetailModel;

/**
 * A house's arrears by fee type and by owner, over PaymentApi.
 */
public class PaymentDetailRepository implements PaymentDetailModel {

    @Override
    public Observable<ResponseArrayEntity<List<PaymentDetailTypeEntity>>> getPaymentTypeList(Map<String, Object> option) {
        return NetService.getInstance().getApi(PaymentApi.class).getPaymentTypeList(option);
    }

    /**
     * Only the entity type differs from the fee-type request: owner rows come back here instead of
     * type rows.
     */
    @Override
    public Observable<ResponseArrayEntity<List<PaymentDetailOwnerEntity>>> getPaymentDetailList(Map<String, Object> option) {
        return NetService.getInstance().getApi(PaymentApi.class).getPaymentDetailList(option);
    }
}
