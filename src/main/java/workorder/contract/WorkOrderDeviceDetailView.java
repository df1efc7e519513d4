package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcDeviceEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import java.util.List;

/**
 * Four separate String channels (error, warning, failure, message) share one signature, so the
 * compiler cannot catch a presenter routing text to the wrong one.
 */
public interface WorkOrderDeviceDetailView extends BaseRequestView {
    void showDetail(WorkOrderDetailEntity workOrderDetailEntity);

    void showError(String str);

    void showWarning(String str);

    void showFailure(String str);

    void showMessage(String str);

    void showDevice(WorkOrderDvcDeviceEntity workOrderDvcDeviceEntity);

    /**
     * showQuestionTypes and showQuestionTypeOptions take the same list type and stay separate
     * callbacks.
     */
    void showQuestionTypes(List<WorkOrderQuestionTypeEntity> list);

    void showQuestionTypeOptions(List<WorkOrderQuestionTypeEntity> list);
}
