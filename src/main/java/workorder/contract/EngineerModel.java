/*
 * Declares one model request: it takes a parameter map and returns an RxJava Observable that emits
 * a response object wrapping a list of engineer entities.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderEngineerEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface EngineerModel extends BaseModel {
    Observable<ResponseObjectEntity<List<WorkOrderEngineerEntity>>> getEngineerList(Map<String, Object> map);
}
