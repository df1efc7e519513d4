/*
 * Serves the aging-call detail query by forwarding the parameter map to the shared payment API.
 * The API is fetched from the NetService singleton on each call, and the Observable is returned
 * unsubscribed.
 */
package app.payment.remote2;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.NewPaymentApi;
import com.galnodor.payment.api.entity.BatchCallEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import payment.contract.AgingCallDetailModel;

public class AgingCallApi implements AgingCallDetailModel {


    @Override
    public Observable<ResponseObjectEntity<List<BatchCallEntity>>> queryAgingCallDetail(Map<String, Object> map) {
        return NetService.getInstance().getApi(NewPaymentApi.class).queryAgingCallDetail(map);
    }
}
