/*
 * Declares network calls for a member's work orders. Through ProjectListApi, it also declares the
 * call for that member's projects. Each call declared here takes a parameter map: the
 * records-wrapped work order list, a work order detail, the question types, and the seckill and
 * confirmation actions. The seckill and confirmation actions return an untyped Object payload.
 */
package workorder.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponseRecordsEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderMyEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface WorkOrderMyApi extends ProjectListApi {
    Observable<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> getQuestionTypes(Map<String, Object> map);

    Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> map);

    Observable<ResponseObjectEntity<ResponseRecordsEntity<WorkOrderMyEntity>>> getWorkOrderList(Map<String, Object> map);

    Observable<ResponseObjectEntity<Object>> seckill(Map<String, Object> map);

    Observable<ResponseObjectEntity<Object>> workOrderConfirmation(Map<String, Object> map);
}
