/*
 * A view callback that receives the fault reason list, along with the request-view callbacks
 * inherited from its base interface.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderDvcFaultreasonEntity;

import java.util.List;

public interface FaultReasonView extends BaseRequestView {
    void showFaultReasons(List<WorkOrderDvcFaultreasonEntity> list);
}
