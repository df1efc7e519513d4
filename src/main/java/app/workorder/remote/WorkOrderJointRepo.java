/*
 * Implements WorkOrderJointModel with a single pass-through: the param map goes unchanged to
 * workOrderJoint, and the untyped response Observable comes back. No state is held.
 */
package app.workorder.remote;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.WorkOrderApi;

import io.reactivex.Observable;

import java.util.Map;

import workorder.contract.WorkOrderJointModel;

public class WorkOrderJointRepo implements WorkOrderJointModel {
    @Override
    public Observable<ResponseObjectEntity<Object>> workOrderJoint(Map<String, Object> param) {
        return NetService.getInstance().getApi(WorkOrderApi.class).workOrderJoint(param);
    }
}
