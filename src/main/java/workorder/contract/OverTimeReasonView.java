/*
 * A view callback that receives the list of overtime reason entities, along with the inherited
 * request-view callbacks.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderOverTimeReasonEntity;

import java.util.List;

public interface OverTimeReasonView extends BaseRequestView {
    void showOverTimeReasons(List<WorkOrderOverTimeReasonEntity> list);
}
