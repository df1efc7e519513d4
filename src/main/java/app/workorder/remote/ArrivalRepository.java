/*
 * Sends an arrival confirmation by passing the params map unchanged to the WorkOrderApi from
 * NetService and returning its Observable.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;

import io.reactivex.Observable;

import java.util.Map;

import workorder.contract.ArrivalConfirmModel;

/**
 * describe : 到达确认
 */
public class ArrivalRepository implements ArrivalConfirmModel {

    /**
     * The body is typed Object, so callers get no typed payload back.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> confirmArrival(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).confirmArrival(params);
    }
}
