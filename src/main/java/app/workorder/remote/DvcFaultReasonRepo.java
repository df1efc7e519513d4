/*
 * Supplies fault reasons for the FaultReasonModel contract: the caller's param map goes unchanged
 * to getBdDvcFaultreasonList, and the list comes back wrapped in a ResponseObjectEntity
 * Observable, with nothing stored here.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderDvcFaultreasonEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.FaultReasonModel;

/**
 * 描    述：故障原因
 */
public class DvcFaultReasonRepo implements FaultReasonModel {
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderDvcFaultreasonEntity>>> getFaultReasons(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getBdDvcFaultreasonList(param);
    }
}
