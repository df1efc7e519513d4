/*
 * Model contract for finishing orders, built on OssFileModel rather than BaseModel; both calls
 * send maps and get untyped responses.
 */
package workorder.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface WorkOrderFinishModel extends OssFileModel{


    Observable<ResponseObjectEntity<Object>> finishWorkOrder(Map<String, Object> params);

    // 工单完成，提交工单完成结果
    Observable<ResponseObjectEntity<Object>> confirmFinish(Map<String, Object> params);
}
