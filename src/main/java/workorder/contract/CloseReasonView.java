package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderCloseReasonEntity;

import java.util.List;

/**
 * 工单关闭原因接口
 *
 */
public interface CloseReasonView extends BaseRequestView {
    /**
     * 展示工单关单原因
     */
    void showCloseReasons(List<WorkOrderCloseReasonEntity> appList);
}
