/*
 * Declares model requests for spaces, customers and grids. Customer info is looked up by name, two
 * space-list requests take parameter maps, and a grid is looked up by organization id.
 * getBdSpSpaceList and getBdSpSpaceListByMember return the same type, and SpaceView gives each of
 * them its own callback.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderCrCustomerInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderGridEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SpaceModel extends BaseModel {
    Observable<ResponseObjectEntity<List<WorkOrderCrCustomerInfoEntity>>> getBdCrCustomerInfoList(String customerName);

    Observable<ResponseObjectEntity<List<WorkOrderSpSpaceEntity>>> getBdSpSpaceList(Map<String, Object> map);

    Observable<ResponseObjectEntity<List<WorkOrderSpSpaceEntity>>> getBdSpSpaceListByMember(Map<String, Object> map);

    Observable<ResponseObjectEntity<WorkOrderGridEntity>> getOrganizaionGridByOrgId(String orgId);
}
