/*
 * Backs WorkOrderUpgradeModel with two member-list lookups, getBdOrgMemberListByOrgIdList and
 * getBdOrgMemberListByOrgRela, plus workOrderUpgrade, which returns an untyped Object body. Every
 * method hands its param map unchanged to WorkOrderApi and returns that Observable, with no fields
 * or caching.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import workorder.contract.WorkOrderUpgradeModel;

public class OrgMemberRepo implements WorkOrderUpgradeModel {
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberListByOrgIdList(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getBdOrgMemberListByOrgIdList(param);
    }

    /**
     * OrgMemberReminderRepo and WorkOrderEntryRepo call this same endpoint, so all three send the
     * same request for the same map.
     */
    @Override
    public Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberListByOrgRela(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getBdOrgMemberListByOrgRela(param);
    }

    @Override
    public Observable<ResponseObjectEntity<Object>> workOrderUpgrade(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).workOrderUpgrade(param);
    }
}
