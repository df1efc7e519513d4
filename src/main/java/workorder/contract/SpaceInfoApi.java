/*
 * Declares two network calls, each keyed by a single space id String. One returns a
 * WorkOrderExtraInfoEntity and the other the space full-name entity, each wrapped in a response
 * object.
 */
package workorder.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceFullNameByEntity;

import io.reactivex.Observable;

public interface SpaceInfoApi {
    Observable<ResponseObjectEntity<WorkOrderExtraInfoEntity>> getOrganizaionGridCustInfoBySpaceId(String spaceId);

    Observable<ResponseObjectEntity<WorkOrderSpaceFullNameByEntity>> getSpaceFullNameBySpaceId(String spaceId);
}
