/*
 * Model contract for confirming arrival, taking a parameter map and returning an Observable of an
 * untyped response.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface ArrivalConfirmModel extends BaseModel{
    Observable<ResponseObjectEntity<Object>> confirmArrival(Map<String, Object> params);
}
