/*
 * A view callback that receives one device entity, along with the request-view callbacks it
 * inherits.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderDvcDeviceEntity;

public interface DvcDeviceView extends BaseRequestView {
    void showDevice(WorkOrderDvcDeviceEntity workOrderDvcDeviceEntity);
}
