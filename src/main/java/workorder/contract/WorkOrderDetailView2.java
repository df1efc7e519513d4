/*
 * View contract for a work-order detail screen that receives the detail entity, a records page of
 * question types and plain text messages, on top of the inherited note and hint callbacks.
 */
package workorder.contract;

import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

public interface WorkOrderDetailView2 extends WorkOrderHintView {
    /**
     * 展示工单详情数据
     *
     * @param workOrderDetailEntity WorkOrderDetailEntity
     */
    void showDetail(WorkOrderDetailEntity workOrderDetailEntity);

    void showQuestionTypes(ResponseRecordsEntity<WorkOrderQuestionTypeEntity> entity);

    void showMessage(String message);
}
