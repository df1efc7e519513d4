/*
 * Confirms a work order transfer by forwarding the params map to the API's transferOrderConfirm
 * call through NetService.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;

import io.reactivex.Observable;

import java.util.Map;

import workorder.contract.TransferOrderModel;

/**
 * describe : 确认移交实体
 */
public class TransferOrderRepository implements TransferOrderModel {
    /**
     * The reply body is untyped Object.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> transferOrderConfirm(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).transferOrderConfirm(params);

    }
}
