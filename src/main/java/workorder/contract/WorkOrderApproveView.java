/*
 * A view contract for approval screens. Pending, handled and copied approvals each get their own
 * callback that takes a plain list. The work order detail, the Region2 project list and a text
 * message each have a separate callback as well.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderApproveEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import building.Region2;

import java.util.List;

public interface WorkOrderApproveView extends BaseRequestView {
    void showCopiedApproves(List<WorkOrderApproveEntity> list);

    void showDetail(WorkOrderDetailEntity workOrderDetailEntity);

    void showHandledApproves(List<WorkOrderApproveEntity> list);

    void showMessage(String message);

    void showPendingApproves(List<WorkOrderApproveEntity> list);

    void showProjects(List<Region2> list);
}
