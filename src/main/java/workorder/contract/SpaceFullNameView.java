/*
 * A view contract with two callbacks: one takes a WorkOrderExtraInfoEntity and the other a space
 * full-name entity, matching the two calls in SpaceInfoApi.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderExtraInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpaceFullNameByEntity;

public interface SpaceFullNameView extends BaseRequestView {
    void showGridCustInfo(WorkOrderExtraInfoEntity workOrderExtraInfoEntity);

    void showSpaceFullName(WorkOrderSpaceFullNameByEntity workOrderSpaceFullNameByEntity);
}
