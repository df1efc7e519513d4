/*
 * Declares two operations for the aging call SMS screen. One is the same detail query as in
 * AgingCallDetailModel. The other is a batch SMS check that emits ButlerSmsBatchCheckEntity items.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.entity.BatchCallEntity;
import com.galnodor.payment.api.entity.ButlerSmsBatchCheckEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AgingCallSmsModel extends BaseModel {
    Observable<ResponseObjectEntity<List<BatchCallEntity>>> queryAgingCallDetail(Map<String,Object> param);

    Observable<ResponseObjectEntity<List<ButlerSmsBatchCheckEntity>>> butlerSmsBatchCheck(Map<String, Object> param);
}
