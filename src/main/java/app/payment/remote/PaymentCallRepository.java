/*
 * Supplies the payment-reminder model's four requests: each method hands its option map to the
 * matching PaymentApi call, obtained from NetService's shared instance, and returns that call's
 * Observable unchanged. No state is kept between calls, so the methods have no required order.
 */
package app.payment.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.payment.CallPaymentEntity;
import com.galnodor.staff.bean.payment.CallPaymentLogEntity;
import com.galnodor.staff.bean.payment.ChoseModel;
import com.galnodor.staff.bean.payment.QueryDetailsModel;
import com.galnodor.staff.network.api.PaymentApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.payment.mvp.CallPaymentModel;

/**
 * The payment reminder's details, its log and the pending bills over PaymentApi.
 */
public class PaymentCallRepository implements CallPaymentModel {

    @Override
    public Observable<ResponseObjectEntity<CallPaymentEntity>> getCallPaymentDetail(Map<String, Object> option) {
        return NetService.getInstance().getApi(PaymentApi.class).getCallPaymentDetail(option);
    }

    /**
     * Though it saves a log, the call still answers with a CallPaymentLogEntity inside the object
     * envelope.
     */
    @Override
    public Observable<ResponseObjectEntity<CallPaymentLogEntity>> saveCallPaymentLog(Map<String, Object> option) {
        return NetService.getInstance().getApi(PaymentApi.class).saveCallPaymentLog(option);
    }

    @Override
    public Observable<ResponseObjectEntity<QueryDetailsModel>> getQueryDetails(Map<String, Object> option) {
        return NetService.getInstance().getApi(PaymentApi.class).getQueryDetails(option);
    }

    /**
     * The response is a list of ChoseModel.DataBean rows inside the object envelope, not a single
     * summed number.
     */
    @Override
    public Observable<ResponseObjectEntity<List<ChoseModel.DataBean>>> getQuerySum(Map<String, Object> option) {
        return NetService.getInstance().getApi(PaymentApi.class).getQuerySum(option);
    }
}
