package app.workorder.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;

import io.reactivex.Observable;

/** The organisation, grid and customer of a space. */
public interface WorkOrderExtraInfoApi {
    Observable<ResponseObjectEntity<WorkOrderExtraInfoEntity>> getOrganizaionGridCustInfoBySpaceId(String spaceId);
}
