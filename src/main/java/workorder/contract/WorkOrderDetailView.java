/*
 * View callbacks for the work order detail screen: the order detail, a project list, record pages
 * and a Dc detail.
 */
package workorder.contract;

import building.Region2;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.api.bean.BaoShiSxJlEntity;
import com.galnodor.workorder.api.bean.DcDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;

import java.util.List;

public interface WorkOrderDetailView extends BaseRequestView {

    void showWorkOrderDetail(WorkOrderDetailEntity entity);

    /**
     * Gets the whole wrapped response rather than only its records, so the view also sees the
     * wrapper.
     */
    void showRecords(ResponseObjectEntity<ResponseRecordsEntity<BaoShiSxJlEntity>> recordsEntity );

    void showProjects(List<Region2> projects);

    /**
     * Takes the same double-wrapped record type as showRecords.
     */
    void showRecordsPage(ResponseObjectEntity<ResponseRecordsEntity<BaoShiSxJlEntity>> responseObjectEntity);

    void showDcDetail(DcDetailEntity dcDetailEntity);

}
