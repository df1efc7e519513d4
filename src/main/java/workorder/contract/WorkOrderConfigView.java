/*
 * A view contract matching ProjectConfigModel: it receives the approval template, a work order
 * detail, and a text message.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.ApprovalTemplateBean;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

public interface WorkOrderConfigView extends BaseRequestView {
    void showApprovalTemplate(ApprovalTemplateBean approvalTemplateBean);

    void showDetail(WorkOrderDetailEntity workOrderDetailEntity);

    void showMessage(String message);
}
