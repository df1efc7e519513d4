/*
 * Declares the one data operation for the aging call detail screen: a query that takes a parameter
 * map and emits a wrapped list of BatchCallEntity.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.entity.BatchCallEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AgingCallDetailModel extends BaseModel {
    Observable<ResponseObjectEntity<List<BatchCallEntity>>> queryAgingCallDetail(Map<String,Object> param);
}
