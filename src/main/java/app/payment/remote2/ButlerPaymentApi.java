package app.payment.remote2;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.NewPaymentApi;
import com.galnodor.payment.api.entity.CallBillEntity;
import com.galnodor.payment.api.entity.DiscountComputeEntity;
import com.galnodor.payment.api.entity.DiscountMaxAmountEntity;
import com.galnodor.payment.api.entity.DiscountRulerEntity;
import com.galnodor.payment.api.entity.GoCallPayEntity;
import com.galnodor.payment.api.entity.MonthListModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import payment.contract.ButlerPaymentModel;

/**
 * Forwards every call of the butler payment model, from billing and discounts to SMS, smart POS
 * orders and payment, to the shared payment API. Each method fetches NewPaymentApi from the
 * NetService singleton anew and returns its Observable without subscribing, so callers choose the
 * threads and handle errors. None of these calls adds a timeout, so any limit comes from the
 * network layer. Most calls take a loose parameter map whose keys are set by the caller.
 */
public class ButlerPaymentApi implements ButlerPaymentModel {


    @Override
    public Observable<ResponseObjectEntity<Object>> butlerInsert(Map<String, Object> map) {
        return NetService.getInstance().getApi(NewPaymentApi.class).butlerInsert(map);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> butlerSendSms(Map<String, Object> map) {
        return NetService.getInstance().getApi(NewPaymentApi.class).butlerSendSms(map);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> cancelSmartPosOrder(Map<String, Object> map) {
        return NetService.getInstance().getApi(NewPaymentApi.class).cancelSmartPosOrder(map);
    }

    @Override
    public Observable<ResponseObjectEntity<DiscountMaxAmountEntity>> getDiscountMaxAmount(List<Map<String, Object>> maps) {
        // Unlike its neighbours, this sends a list of parameter maps, one per entry, rather than a
        // single map.
        return NetService.getInstance().getApi(NewPaymentApi.class).getDiscountMaxAmount(maps);
    }

    @Override
    public Observable<ResponseObjectEntity<DiscountRulerEntity>> getDiscountRuler(String propertyCode) {
        // The property code is passed as a single argument, not inside a map.
        return NetService.getInstance().getApi(NewPaymentApi.class).getDiscountRuler(propertyCode);
    }

    @Override
    public Observable<ResponseObjectEntity<MonthListModel>> getMonth(String year, String month) {
        // The year and month travel as strings, so the caller sets their format.
        return NetService.getInstance().getApi(NewPaymentApi.class).getMonth(year, month);
    }

    @Override
    public Observable<ResponseObjectEntity<GoCallPayEntity>> goCallPay(Map<String, Object> map) {
        // This returns the same entity type as smartPosPay.
        return NetService.getInstance().getApi(NewPaymentApi.class).goCallPay(map);
    }

    @Override
    public Observable<ResponseObjectEntity<DiscountComputeEntity>> getDiscountCompute(Map<String, Object> map) {
        return NetService.getInstance().getApi(NewPaymentApi.class).getDiscountCompute(map);
    }

    @Override
    public Observable<ResponseObjectEntity<List<CallBillEntity.ObjectsEntity.AdvancePaymentEntity>>> queryAdvancePayment(Map<String,Object>map) {
        // The response is the nested advance-payment list type from the call bill entity.
        return NetService.getInstance().getApi(NewPaymentApi.class).queryAdvancePayment(map);
    }

    @Override
    public Observable<ResponseObjectEntity<CallBillEntity>> queryCallBill(Map<String, Object> map) {
        return NetService.getInstance().getApi(NewPaymentApi.class).queryCallBill(map);
    }

    @Override
    public Observable<ResponseObjectEntity<GoCallPayEntity>> smartPosPay(Map<String, Object> map) {
        return NetService.getInstance().getApi(NewPaymentApi.class).smartPosPay(map);
    }
}
