/*
 * Model with one call that saves a setting from a parameter map and emits the wrapped server
 * response.
 */
package app.payment.mvp;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface ButlerWayModel extends BaseModel {
    Observable<ResponseObjectEntity<Object>> saveButlerWay(Map<String, Object> option);
}
