/*
 * Declares one model request: it takes a parameter map and returns an RxJava Observable that emits
 * a response object wrapping a list of device part entities.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcPartEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface DvcPartModel extends BaseModel {
    Observable<ResponseObjectEntity<List<WorkOrderDvcPartEntity>>> getDvcPartList(Map<String, Object> map);
}
