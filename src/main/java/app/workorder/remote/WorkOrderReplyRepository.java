/*
 * Sends a work order reply by forwarding the params map to the API's workOrderReply call through
 * NetService.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;

import io.reactivex.Observable;

import java.util.Map;

import workorder.contract.WorkOrderReplyModel;

/**
 * describe : 回复工单实体
 */
public class WorkOrderReplyRepository implements WorkOrderReplyModel {
    /**
     * The reply result is an untyped Object body.
     */
    @Override
    public Observable<ResponseObjectEntity<Object>> workOrderReply(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).workOrderReply(params);
    }
}
