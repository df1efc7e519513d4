/*
 * A view callback that receives the device part list, along with the request-view callbacks
 * inherited from its base.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderDvcPartEntity;

import java.util.List;

public interface DvcPartView extends BaseRequestView {
    void showDvcParts(List<WorkOrderDvcPartEntity> list);
}
