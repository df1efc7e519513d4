/*
 * Fetches the list of reasons for closing a work order by forwarding the params map to the API's
 * getReasonNonList call through NetService.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderCloseReasonEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderCloseReasonModel;

/**
 * describe : 关闭工单原因实体
 */
public class CloseReasonRepository implements WorkOrderCloseReasonModel {
    /**
     * Returns a plain List inside ResponseObjectEntity, without the ResponseRecordsEntity paging
     * wrapper that the approval lists use.
     */
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderCloseReasonEntity>>> getReasonNonList(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getReasonNonList(params);
    }
}
