/*
 * Implements SpaceModel with four pass-through lookups: customer info by name, spaces by query
 * map, spaces through getBdSpSpaceListByMember, and an organization's grid by id. Each call
 * fetches WorkOrderApi from NetService again and returns its Observable with arguments and results
 * untouched.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderCrCustomerInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderGridEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.SpaceModel;

public class SpaceGridRepo implements SpaceModel {
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderCrCustomerInfoEntity>>> getBdCrCustomerInfoList(String customerName) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getBdCrCustomerInfoList(customerName);
    }

    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderSpSpaceEntity>>> getBdSpSpaceList(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getBdSpSpaceList(params);
    }

    /**
     * Returns the same WorkOrderSpSpaceEntity list type as getBdSpSpaceList but through a
     * different endpoint, so callers pick the lookup by the method they call, not by map keys.
     */
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderSpSpaceEntity>>> getBdSpSpaceListByMember(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getBdSpSpaceListByMember(params);
    }

    @Override
    public Observable<ResponseObjectEntity<WorkOrderGridEntity>> getOrganizaionGridByOrgId(String orgId) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getOrganizaionGridByOrgId(orgId);
    }
}
