package listener;

import com.galnodor.staff.bean.plan.PlanNode;

/** A tap on a node row of the plan task list. */
public interface PlanNodeActionListener {
    void onPlanNodeClick(PlanNode node, int position);
}
