/*
 * Backs the unpaid-account screen with three passthrough calls to the payment API. Each call looks
 * up NewPaymentApi from the NetService singleton and returns its Observable as is, with no timeout
 * added.
 */
package app.payment.remote2;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.NewPaymentApi;
import com.galnodor.payment.api.entity.ArrearsReasonEntity;
import com.galnodor.payment.api.entity.UnpaidAccountEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import payment.contract.UnpaidAccountModel;

public class ArrearsAccountApi implements UnpaidAccountModel {
    @Override
    public Observable<ResponseObjectEntity<List<ArrearsReasonEntity>>> arrearsReasonClassQuery() {
        // Although the interface method is named as a class query, it is served by the arrears
        // reason tree endpoint.
        return NetService.getInstance().getApi(NewPaymentApi.class).getArrearsReasonTree();
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> createCall(Map<String, Object> map) {
        return NetService.getInstance().getApi(NewPaymentApi.class).createCall(map);
    }

    @Override
    public Observable<ResponseObjectEntity<List<UnpaidAccountEntity>>> fillArrearsAccountQueryInBatch(Map<String, Object> map) {
        return NetService.getInstance().getApi(NewPaymentApi.class).fillArrearsAccountQueryInBatch(map);
    }
}
