package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcDeviceEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import java.util.List;

/**
 * Four separate String callbacks (seckill, basic-info update, confirmation, fault details) share
 * one signature, so the compiler cannot catch a presenter routing text to the wrong one.
 */
public interface WorkOrderDeviceDetailView extends BaseRequestView {
    void showDetail(WorkOrderDetailEntity workOrderDetailEntity);

    void showSeckillSucceeded(String message);

    void showBasicInfoUpdated(String message);

    void showConfirmationSucceeded(String message);

    void showFaultDetailsUpdated(String message);

    void showDevice(WorkOrderDvcDeviceEntity workOrderDvcDeviceEntity);

    /**
     * showQuestionTypes and showQuestionTypeOptions take the same list type and stay separate
     * callbacks.
     */
    void showQuestionTypes(List<WorkOrderQuestionTypeEntity> list);

    void showQuestionTypeOptions(List<WorkOrderQuestionTypeEntity> list);
}
