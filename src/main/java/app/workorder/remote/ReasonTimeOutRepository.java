/*
 * Fetches overtime reasons as a list of WorkOrderOverTimeReasonEntity by forwarding the params map
 * to the API's getReasonTimeOutList call from NetService.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderOverTimeReasonEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.OverTimeReasonModel;

/**
 * describe : 长时间未处理工单的原因 model
 */
public class ReasonTimeOutRepository implements OverTimeReasonModel {
    /**
     * The list comes back whole inside ResponseObjectEntity, with no paging wrapper to unpack.
     */
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderOverTimeReasonEntity>>> getReasonTimeOutList(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getReasonTimeOutList(params);
    }
}
