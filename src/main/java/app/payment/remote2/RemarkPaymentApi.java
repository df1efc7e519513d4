/*
 * Creates and updates remark records by forwarding the caller's map to NewPaymentApi. Creation
 * returns an untyped payload, and an update returns a success entity.
 */
package app.payment.remote2;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.NewPaymentApi;
import com.galnodor.payment.api.entity.IsSuccessEntity;

import io.reactivex.Observable;

import java.util.Map;

import payment.contract.RemarkModel;

public class RemarkPaymentApi implements RemarkModel {


    @Override
    public Observable<ResponseObjectEntity<Object>> createRemarkNewRecord(Map<String, Object> map) {
        return NetService.getInstance().getApi(NewPaymentApi.class).createRemarkNewRecord(map);
    }

    @Override
    public Observable<ResponseObjectEntity<IsSuccessEntity>> remarkUpdate(Map<String, Object> map) {
        return NetService.getInstance().getApi(NewPaymentApi.class).remarkUpdate(map);
    }
}
