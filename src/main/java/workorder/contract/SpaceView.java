/*
 * A view contract for SpaceModel's results. Space lists come through two callbacks of the same
 * type, showSpaces and showSpacesByMember, so the compiler cannot catch a list sent to the wrong
 * one.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderCrCustomerInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderGridEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;

import java.util.List;

public interface SpaceView extends BaseRequestView {
    void showSpaces(List<WorkOrderSpSpaceEntity> list);

    void showCrCustomers(List<WorkOrderCrCustomerInfoEntity> list);

    void showGrid(WorkOrderGridEntity workOrderGridEntity);

    void showSpacesByMember(List<WorkOrderSpSpaceEntity> list);
}
