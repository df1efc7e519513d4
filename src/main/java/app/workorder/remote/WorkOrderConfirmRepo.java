/*
 * Confirms a work order for WorkOrderConfirmModel by passing the params map to
 * workOrderConfirmation and returning the untyped response Observable; MyWorkOrderRepo and
 * WorkOrderDetailRepo call the same endpoint.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;

import io.reactivex.Observable;

import java.util.Map;

import workorder.contract.WorkOrderConfirmModel;

public class WorkOrderConfirmRepo implements WorkOrderConfirmModel {
    @Override
    public Observable<ResponseObjectEntity<Object>> workOrderConfirmation(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).workOrderConfirmation(params);
    }
}
