/*
 * Adapts the payment API to the arrears-reason model for creating reason classes, listing them and
 * fetching reason descriptions. Each method fetches NewPaymentApi from the NetService singleton.
 * Only the create call adds a timeout.
 */
package app.payment.remote2;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.NewPaymentApi;
import com.galnodor.payment.api.entity.ArrearsReasonEntity;
import com.galnodor.payment.api.entity.QueryArrearsReasonEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import payment.contract.ArrearsReasonModel;

public class ArrearsReasonApi implements ArrearsReasonModel {

    @Override
    public Observable<ResponseObjectEntity<Object>> arrearsReasonClassCreate(Map<String, Object> map) {
        // RxJava's timeout fails the stream with a TimeoutException if no item arrives within 600
        // seconds, which is ten minutes.
        return NetService.getInstance().getApi(NewPaymentApi.class).arrearsReasonClassCreate(map)
                .timeout(600L,TimeUnit.SECONDS);
    }

    @Override
    public Observable<ResponseObjectEntity<List<ArrearsReasonEntity>>> arrearsReasonClassQuery() {
        return NetService.getInstance().getApi(NewPaymentApi.class).arrearsReasonClassQuery();
    }

    @Override
    public Observable<ResponseObjectEntity<List<QueryArrearsReasonEntity>>> queryArrearsReasonDesc(String level, String projectCode, String roomNum) {
        // The level, project code and room number go through in the order they are received.
        return NetService.getInstance().getApi(NewPaymentApi.class).queryArrearsReasonDesc(level,projectCode,roomNum);
    }
}
