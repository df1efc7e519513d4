/*
 * Looks up organisation, grid and customer information for a space ID by forwarding it to
 * WorkOrderApi.
 */
package app.workorder.remote2;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;

import io.reactivex.Observable;

import app.workorder.contract.WorkOrderExtraInfoApi;

public class WorkOrderExtraInfoApiImpl implements WorkOrderExtraInfoApi {
    /**
     * Returns the observable unsubscribed, with no state and no checks on spaceId.
     */
    @Override
    public Observable<ResponseObjectEntity<WorkOrderExtraInfoEntity>> getOrganizaionGridCustInfoBySpaceId(String spaceId) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getOrganizaionGridCustInfoBySpaceId(spaceId);
    }
}
