/*
 * Passes a call-record query map to NewPaymentApi, fetched from the NetService singleton, and
 * returns its Observable.
 */
package app.payment.remote2;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.NewPaymentApi;
import com.galnodor.payment.api.entity.CallRecordEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import payment.contract.CallRecordModel;

public class CallRecordApi implements CallRecordModel {
    @Override
    public Observable<ResponseObjectEntity<List<CallRecordEntity>>> queryCall(Map<String, Object> map) {
        return NetService.getInstance().getApi(NewPaymentApi.class).queryCall(map);
    }
}
