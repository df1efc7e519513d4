package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderPoolEntity;

import java.util.List;

public interface WorkOrderPoolView extends BaseRequestView {
    /**
     * The detail comes with an extra String alongside it.
     */
    void showPoolDetail(WorkOrderDetailEntity workOrderDetailEntity, String str);

    /**
     * Errors and messages use separate callbacks.
     */
    void showPoolError(String str);

    void showPoolList(List<WorkOrderPoolEntity> list);

    void showPoolMessage(String str);
}
