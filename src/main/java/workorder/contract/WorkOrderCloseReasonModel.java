package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderCloseReasonEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 工单关闭原因接口
 *
 */
public interface WorkOrderCloseReasonModel extends BaseModel {
    /**
     * 工单关闭原因
     *
     * @param params Map<String, Object>
     * @return Observable<ResponseObjectEntity<List<WorkOrderCloseReasonEntity>>>
     */
    Observable<ResponseObjectEntity<List<WorkOrderCloseReasonEntity>>> getReasonNonList(Map<String, Object> params);
}
