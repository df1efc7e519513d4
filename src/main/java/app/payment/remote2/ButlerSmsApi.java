/*
 * Serves the aging-call SMS model through two calls to NewPaymentApi. One checks a batch of SMS
 * sends, and the other loads aging-call details. Only the batch check is given a 600-second
 * timeout, after which RxJava signals a TimeoutException.
 */
package app.payment.remote2;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.NewPaymentApi;
import com.galnodor.payment.api.entity.BatchCallEntity;
import com.galnodor.payment.api.entity.ButlerSmsBatchCheckEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import payment.contract.AgingCallSmsModel;

public class ButlerSmsApi implements AgingCallSmsModel {

    @Override
    public Observable<ResponseObjectEntity<List<ButlerSmsBatchCheckEntity>>> butlerSmsBatchCheck(Map<String, Object> map) {
        return NetService.getInstance().getApi(NewPaymentApi.class).butlerSmsBatchCheck(map)
                .timeout(600L,TimeUnit.SECONDS);
    }

    @Override
    public Observable<ResponseObjectEntity<List<BatchCallEntity>>> queryAgingCallDetail(Map<String, Object> map) {
        // This is the same passthrough that AgingCallApi and GridInfoApi use.
        return NetService.getInstance().getApi(NewPaymentApi.class).queryAgingCallDetail(map);
    }
}
