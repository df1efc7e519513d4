/*
 * Declares model requests for organization, space, customer and grid data. Organizations come
 * either from a member-based request or from a plain parameter map, spaces come from a parameter
 * map, customer info is looked up by name, and one grid entity is found by organization id. Each
 * returns an RxJava Observable of a response object. The name and id lookups take a single String
 * rather than a map.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderCrCustomerInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderGridEntity;
import com.galnodor.workorder.api.bean.WorkOrderOrganizaionEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface OrgTreeModel extends BaseModel {
    Observable<ResponseObjectEntity<List<WorkOrderCrCustomerInfoEntity>>> getBdCrCustomerInfoList(String customerName);

    Observable<ResponseObjectEntity<List<WorkOrderOrganizaionEntity>>> getBdOrgListByMember(Map<String, Object> map);

    Observable<ResponseObjectEntity<List<WorkOrderOrganizaionEntity>>> getBdOrgOrganizaionList(Map<String, Object> map);

    Observable<ResponseObjectEntity<List<WorkOrderSpSpaceEntity>>> getBdSpSpaceList(Map<String, Object> map);

    Observable<ResponseObjectEntity<WorkOrderGridEntity>> getOrganizaionGridByOrgId(String orgId);
}
