/*
 * Answers the SpaceInfoApi contract with two lookups keyed by one spaceId string,
 * getOrganizaionGridCustInfoBySpaceId and getSpaceFullNameBySpaceId. Both forward the id unchanged
 * to WorkOrderApi and return its Observable, and WorkOrderEntryRepo calls the same pair of
 * endpoints.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceFullNameByEntity;

import io.reactivex.Observable;

import workorder.contract.SpaceInfoApi;

public class SpaceInfoRepo implements SpaceInfoApi {
    @Override
    public Observable<ResponseObjectEntity<WorkOrderExtraInfoEntity>> getOrganizaionGridCustInfoBySpaceId(String spaceId) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getOrganizaionGridCustInfoBySpaceId(spaceId);
    }

    @Override
    public Observable<ResponseObjectEntity<WorkOrderSpaceFullNameByEntity>> getSpaceFullNameBySpaceId(String spaceId) {
        return NetService.getInstance().getApi(WorkOrderApi.class).getSpaceFullNameBySpaceId(spaceId);
    }
}
