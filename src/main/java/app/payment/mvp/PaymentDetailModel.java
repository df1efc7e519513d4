/*
 * Model for payment details with two list requests, one for payment types and one for per-owner
 * details. Each takes a parameter map and emits an array-wrapped list.
 */
package app.payment.mvp;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.payment.api.entity.PaymentDetailOwnerEntity;
import com.galnodor.payment.api.entity.PaymentDetailTypeEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 缴费明细
 */
public interface PaymentDetailModel extends BaseModel {
    Observable<ResponseArrayEntity<List<PaymentDetailTypeEntity>>> getPaymentTypeList(Map<String, Object> option);

    Observable<ResponseArrayEntity<List<PaymentDetailOwnerEntity>>> getPaymentDetailList(Map<String, Object> option);
}
