/*
 * Declares a remark update that emits IsSuccessEntity and a remark record creation that emits an
 * Object payload. Both take a parameter map.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.entity.IsSuccessEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface RemarkModel extends BaseModel {
    Observable<ResponseObjectEntity<IsSuccessEntity>> remarkUpdate(Map<String,Object> param);
    Observable<ResponseObjectEntity<Object>> createRemarkNewRecord(Map<String,Object> param);
}
