/*
 * Three plan-service calls back the task list: two parameterless option lists for the time and
 * node-status filters, and the paged node query. Each fetches PlanApi from NetService per call and
 * returns the Observable unchanged.
 */
package planmodel;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.staff.bean.plan.PlanNode;
import com.galnodor.staff.bean.plan.PlanStatus;
import com.galnodor.staff.network.api.PlanApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import plan.PlanListModel;

/** My plan tasks and their filter options from the plan service (PlanApi). */
public class PlanTaskModel implements PlanListModel {
    @Override
    public Observable<ResponseObjectEntity<List<PlanStatus>>> taskListForAppOfTime() {
        // Options for the time filter; this call takes no parameters.
        return NetService.getInstance().getApi(PlanApi.class).taskListForAppOfTime();
    }

    @Override
    public Observable<ResponseObjectEntity<List<PlanStatus>>> taskListForAppOfNodeStatus() {
        // Options for the node-status filter; this call takes no parameters.
        return NetService.getInstance().getApi(PlanApi.class).taskListForAppOfNodeStatus();
    }

    @Override
    public Observable<ResponseObjectEntity<ResponseRecordsEntity<PlanNode>>> queryPlanNodes(Map<String, Object> params) {
        // The contract calls this queryPlanNodes, but it is served by the getMyTaskList endpoint.
        return NetService.getInstance().getApi(PlanApi.class).getMyTaskList(params);
    }
}
