/*
 * Declares model requests for the work order pool, and each takes a parameter map. They return the
 * pool as a plain list, the detail of one work order, and the result of the seckill action as an
 * untyped Object payload.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderPoolEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface WorkOrderPoolModel extends BaseModel {
    Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> map);

    Observable<ResponseObjectEntity<List<WorkOrderPoolEntity>>> getWorkOrderPool(Map<String, Object> map);

    Observable<ResponseObjectEntity<Object>> seckill(Map<String, Object> map);
}
