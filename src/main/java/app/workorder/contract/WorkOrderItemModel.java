package app.workorder.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderItemEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/** The offline orders kept on the device, and the calls that upload them. */
public interface WorkOrderItemModel {
    Observable<ResponseObjectEntity<String>> uploadImage(Map<String, String> params);

    Observable<ResponseObjectEntity<Object>> saveWorkOrder(Map<String, Object> params);

    void removeOfflineOrder(WorkOrderItemEntity entity);

    List<WorkOrderItemEntity> getOfflineOrders();
}
