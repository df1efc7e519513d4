/*
 * Declares no callbacks of its own. Instead, the process-flow list response is passed as the type
 * argument of BaseRequestView.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderProcessEntity;

import java.util.List;

public interface ProcessFlowView extends BaseRequestView<ResponseObjectEntity<List<WorkOrderProcessEntity>>> {
}
