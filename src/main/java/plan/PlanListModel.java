/*
 * MVP model contract for the plan list. Two parameterless calls fetch status lists, one grouped by
 * time and one by node status. queryPlanNodes fetches a records response of plan nodes filtered by
 * the params map.
 */
package plan;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.staff.bean.plan.PlanNode;
import com.galnodor.staff.bean.plan.PlanStatus;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface PlanListModel extends BaseModel {

    Observable<ResponseObjectEntity<List<PlanStatus>>> taskListForAppOfTime();
    Observable<ResponseObjectEntity<List<PlanStatus>>> taskListForAppOfNodeStatus();
    Observable<ResponseObjectEntity<ResponseRecordsEntity<PlanNode>>> queryPlanNodes(Map<String, Object> params);
}
