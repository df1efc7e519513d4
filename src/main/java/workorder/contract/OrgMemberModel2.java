/*
 * Declares two model requests, each taking a parameter map. One fetches a member list wrapped in a
 * response object, and the other sends reminders and returns an untyped Object payload.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderMemberEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface OrgMemberModel2 extends BaseModel {
    Observable<ResponseObjectEntity<List<WorkOrderMemberEntity>>> getBdOrgMemberListByOrgRela(Map<String, Object> map);

    Observable<ResponseObjectEntity<Object>> reminders(Map<String, Object> map);
}
