/*
 * Declares one model request: it takes a parameter map and returns an RxJava Observable that emits
 * one device entity wrapped in a response object.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.workorder.api.bean.WorkOrderDvcDeviceEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface DvcDeviceModel extends BaseModel {
    Observable<ResponseObjectEntity<WorkOrderDvcDeviceEntity>> getBdDvcDevice(Map<String, Object> map);
}
