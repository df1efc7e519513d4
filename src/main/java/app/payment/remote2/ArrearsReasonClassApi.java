/*
 * Matches the create and query calls in ArrearsReasonApi for the reason-class model, forwarding
 * each to NewPaymentApi from the NetService singleton. Creation gets the same 600-second timeout,
 * and the query gets none.
 */
package app.payment.remote2;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.NewPaymentApi;
import com.galnodor.payment.api.entity.ArrearsReasonEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import payment.contract.ArrearsReasonClassModel;

public class ArrearsReasonClassApi implements ArrearsReasonClassModel {

    @Override
    public Observable<ResponseObjectEntity<Object>> arrearsReasonClassCreate(Map<String, Object> map) {
        return NetService.getInstance().getApi(NewPaymentApi.class).arrearsReasonClassCreate(map)
                .timeout(600L,TimeUnit.SECONDS);
    }

    @Override
    public Observable<ResponseObjectEntity<List<ArrearsReasonEntity>>> arrearsReasonClassQuery() {
        return NetService.getInstance().getApi(NewPaymentApi.class).arrearsReasonClassQuery();
    }
}
