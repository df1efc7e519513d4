/*
 * Model contract that loads the list of overtime reason entries; the request takes a free-form
 * parameter map and answers with an RxJava Observable.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderOverTimeReasonEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface OverTimeReasonModel extends BaseModel {

    Observable<ResponseObjectEntity<List<WorkOrderOverTimeReasonEntity>>> getReasonTimeOutList(Map<String, Object> params);
}
