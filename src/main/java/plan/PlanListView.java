/*
 * MVP view contract that shows the status lists by time and by node, and the loaded plan nodes.
 */
package plan;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.staff.bean.plan.PlanNode;
import com.galnodor.staff.bean.plan.PlanStatus;

import java.util.List;

public interface PlanListView extends BaseRequestView {
    void showStatusByTime(List<PlanStatus> planStatuses);
    void showStatusByNode(List<PlanStatus> planStatuses);
    void showPlanNodes(List<PlanNode> planNodes);
}
