/*
 * Model contract for upgrading an order: two member list lookups, by relation and by org id list,
 * then the upgrade call itself.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;

public interface WorkOrderUpgradeModel extends BaseModel {

    /**
     * Both lookups take the same map type and return the same member list type, differing only by
     * name.
     */
    Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberListByOrgRela(@Body Map<String, Object> params);

    Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberListByOrgIdList(@Body Map<String, Object> params);

    Observable<ResponseObjectEntity<Object>> workOrderUpgrade(Map<String, Object> params);
}
