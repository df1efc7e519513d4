package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderPoolEntity;

import java.util.List;

public interface WorkOrderPoolView extends BaseRequestView {
    /**
     * The detail comes with the dispatchTimeLimit of the request alongside it.
     */
    void showPoolDetail(WorkOrderDetailEntity workOrderDetailEntity, String dispatchTimeLimit);

    /**
     * A failed and a successful seckill use separate callbacks.
     */
    void showSeckillFailed(String message);

    void showPoolList(List<WorkOrderPoolEntity> list);

    void showSeckillSucceeded(String dispatchTimeLimit);
}
