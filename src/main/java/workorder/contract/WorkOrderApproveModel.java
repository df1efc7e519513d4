/*
 * Declares the model requests for work order approvals. Three of them fetch pending, handled and
 * copied approvals, and each takes a parameter map and returns a records wrapper. The other two
 * fetch a work order detail and a member's projects. Only the projects call returns a
 * ResponseStatusEntity holding an ItemList, keyed by a member id String, so it is unwrapped
 * differently from the rest.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.common.oldarch.network.entity.ResponseStatusEntity;
import com.galnodor.workorder.api.bean.WorkOrderApproveEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import building.ItemList;
import building.Region2;
import io.reactivex.Observable;

import java.util.Map;

public interface WorkOrderApproveModel extends BaseModel {
    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderApproveEntity>>> getCopiedApproves(Map<String, Object> map);

    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderApproveEntity>>> getHandledApproves(Map<String, Object> map);

    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderApproveEntity>>> getPendingApproves(Map<String, Object> map);

    Observable<ResponseStatusEntity<ItemList<Region2>>> getProjectsByMemberId(String memberId);

    Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> map);
}
