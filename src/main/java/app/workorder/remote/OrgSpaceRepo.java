/*
 * Feeds the OrgTreeModel contract with five lookups: customer info by name, two organization
 * lists, a space list, and an organization's grid by id. Each method is a one-line pass-through
 * that gets WorkOrderApi from the NetService singleton on every call and returns its Observable
 * unchanged, so the class keeps no state.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderCrCustomerInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderGridEntity;
import com.galnodor.workorder.api.bean.WorkOrderOrganizaionEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.OrgTreeModel;

public class OrgSpaceRepo implements OrgTreeModel {
    /**
     * Takes the customer name as a single string rather than a map; SpaceGridRepo calls the same
     * endpoint.
     */
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderCrCustomerInfoEntity>>> getBdCrCustomerInfoList(String customerName) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getBdCrCustomerInfoList(customerName);
    }

    /**
     * getBdOrgListByMember and getBdOrgOrganizaionList differ only in endpoint; both take a params
     * map and return the same list type.
     */
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderOrganizaionEntity>>> getBdOrgListByMember(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getBdOrgListByMember(params);
    }

    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderOrganizaionEntity>>> getBdOrgOrganizaionList(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getBdOrgOrganizaionList(params);
    }

    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderSpSpaceEntity>>> getBdSpSpaceList(Map<String, Object> params) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getBdSpSpaceList(params);
    }

    /**
     * Returns a single WorkOrderGridEntity for one orgId, not a list.
     */
    @Override
    public Observable<ResponseObjectEntity<WorkOrderGridEntity>> getOrganizaionGridByOrgId(String orgId) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getOrganizaionGridByOrgId(orgId);
    }
}
