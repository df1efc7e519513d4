/*
 * A view contract for household screens. It receives a DcDetailEntity, a work order detail, the
 * project list as Region2 items, and two kinds of household-file results.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.api.bean.DcDetailEntity;
import com.galnodor.workorder.api.bean.OneHouseholdAndOneFileQueryEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import building.Region2;

import java.util.List;

public interface HouseholdView extends BaseRequestView {
    void showDcDetail(DcDetailEntity dcDetailBean);

    void showDetail(WorkOrderDetailEntity workOrderDetailEntity);

    /**
     * This callback and the search callback below take the same records-wrapped response instead
     * of an unwrapped list, so the implementer reads the records out itself.
     */
    void showHouseholdFileList(ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>> responseObjectEntity);

    void showHouseholdFileSearch(ResponseObjectEntity<ResponseRecordsEntity<OneHouseholdAndOneFileQueryEntity>> responseObjectEntity);

    void showProjects(List<Region2> list);
}
