/*
 * Declares one model request: it takes a parameter map and returns an RxJava Observable that emits
 * a response object wrapping the list of process entities.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderProcessEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ProcessFlowModel extends BaseModel {
    Observable<ResponseObjectEntity<List<WorkOrderProcessEntity>>> processingFlow(Map<String, Object> map);
}
