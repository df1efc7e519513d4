/*
 * A view contract matching OrgTreeModel's results: spaces, customers, one grid, and organization
 * lists. Organization lists arrive through two callbacks of the same type, showOrganizations and
 * showOrgChildren, so a presenter must route each list to the one the caller expects.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.workorder.api.bean.WorkOrderCrCustomerInfoEntity;
import com.galnodor.workorder.api.bean.WorkOrderGridEntity;
import com.galnodor.workorder.api.bean.WorkOrderOrganizaionEntity;
import com.galnodor.workorder.api.bean.WorkOrderSpSpaceEntity;

import java.util.List;

public interface OrgTreeView extends BaseRequestView {
    void showSpaces(List<WorkOrderSpSpaceEntity> list);

    void showCrCustomers(List<WorkOrderCrCustomerInfoEntity> list);

    void showGrid(WorkOrderGridEntity workOrderGridEntity);

    void showOrgChildren(List<WorkOrderOrganizaionEntity> list);

    void showOrganizations(List<WorkOrderOrganizaionEntity> list);
}
