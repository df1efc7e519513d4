/*
 * Loads a work order's processing flow as a list of WorkOrderProcessEntity by forwarding the
 * params map to the API's processingFlow call through NetService.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderProcessEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.ProcessFlowModel;

/**
 * describe : 工单流转明细
 */
public class ProcessingFlowRepository implements ProcessFlowModel {
    /**
     * Params are not checked for null, and the map goes to the API exactly as passed.
     */
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderProcessEntity>>> processingFlow(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).processingFlow(params);
    }
}
