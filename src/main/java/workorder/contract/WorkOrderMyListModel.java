/*
 * Model contract behind the personal order list: question types, a paged list of the user's
 * orders, a single order's detail and confirmation.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderMyEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface WorkOrderMyListModel extends BaseModel{

    Observable<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> getQuestionTypes(Map<String, Object> params);

    /**
     * The page comes wrapped twice, a ResponseRecordsEntity inside a ResponseObjectEntity, the
     * same type WorkOrderMyListView.showMyWorkOrders takes.
     */
    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>>> getMyWorkOrderList(Map<String, Object> params);

    Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> params);

    Observable<ResponseObjectEntity<Object>> workOrderConfirmation(Map<String, Object> params);
}
