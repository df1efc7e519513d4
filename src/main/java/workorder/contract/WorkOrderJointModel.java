/*
 * Model contract for the joint-handling request, taking a parameter map and returning an
 * Observable of an untyped response.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface WorkOrderJointModel extends BaseModel{

    /**
     * 工单联办
     */
    Observable<ResponseObjectEntity<Object>> workOrderJoint(Map<String, Object> params);
}
