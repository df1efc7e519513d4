/*
 * Serves the approval lists, project lookup and work order detail by forwarding each request
 * straight to the WorkOrderApi proxy taken from the NetService singleton, returning that
 * Observable unchanged. No fields are kept, so the calls share nothing but that singleton and need
 * no set order.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.common.oldarch.network.entity.ResponseStatusEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderApproveEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import io.reactivex.Observable;

import java.util.Map;

import building.ItemList;
import building.Region2;
import workorder.contract.WorkOrderApproveModel;

/**
 * describe : 审批实体
 */
public class ApprovalRepository2 implements WorkOrderApproveModel {
    /**
     * Pending approvals come from the API's getSecondaryApprovalList call. The params map is
     * forwarded exactly as given, with no null or empty check here.
     */
    @Override
    public Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderApproveEntity>>> getPendingApproves(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getSecondaryApprovalList(params);
    }

    /**
     * Handled approvals map to the API's getApprovalList call.
     */
    @Override
    public Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderApproveEntity>>> getHandledApproves(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getApprovalList(params);
    }

    /**
     * Copied approvals map to the API's getFirstLevelApprovalList call.
     */
    @Override
    public Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderApproveEntity>>> getCopiedApproves(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getFirstLevelApprovalList(params);
    }

    /**
     * Takes a bare memberId string rather than a map, and the result is wrapped in
     * ResponseStatusEntity instead of the ResponseObjectEntity the other methods return.
     */
    @Override
    public Observable<ResponseStatusEntity<ItemList<Region2>>> getProjectsByMemberId(String memberId) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getProjectsByMemberId(memberId);
    }

    @Override
    public Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getWorkOrderDetail(params);
    }

}
