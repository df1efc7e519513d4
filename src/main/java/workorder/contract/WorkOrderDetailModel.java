package workorder.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderDetailEntity;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 工单详情接口
 *
 */
public interface WorkOrderDetailModel extends OssFileModel {
    /**
     * 获取问题类型对应的原因列表
     *
     * @param params map
     * @return Observable
     */
    Observable<ResponseObjectEntity<List<WorkOrderQuestionTypeEntity>>> getQuestionTypes(Map<String, Object> params);

    /**
     * 获取工单详情
     *
     * @param params map
     * @return Observable
     */
    Observable<ResponseObjectEntity<WorkOrderDetailEntity>> getWorkOrderDetail(Map<String, Object> params);

    /**
     * 完成工单
     *
     * @param params map
     * @return Observable
     */
    Observable<ResponseObjectEntity<Object>> workOrderComplete(Map<String, Object> params);

    /**
     * 极速投诉
     *
     * @param params Map<String, Object>
     * @return Observable<ResponseObjectEntity<Object>>
     */
    Observable<ResponseObjectEntity<Object>> fastComplainUpload(Map<String, Object> params);
}
