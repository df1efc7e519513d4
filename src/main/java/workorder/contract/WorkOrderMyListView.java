/*
 * View callbacks matching WorkOrderMyListModel's reads, plus a plain message callback.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderMyEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import java.util.List;

public interface WorkOrderMyListView extends BaseRequestView {

    void showMessage(String message);

    void showWorkOrderDetail(WorkOrderDetailEntity entity);

    void showQuestionTypes(List<WorkOrderQuestionTypeEntity> list);

    /**
     * Takes the double-wrapped page exactly as getMyWorkOrderList returns it.
     */
    void showMyWorkOrders(ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>> entity);
}
