/*
 * Declares the calls for the unpaid account screen: an arrears reason category query with no
 * arguments, a call-creation request, and a batch query for unpaid accounts. The last two take
 * parameter maps.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.entity.ArrearsReasonEntity;
import com.galnodor.payment.api.entity.UnpaidAccountEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface UnpaidAccountModel extends BaseModel {


    Observable<ResponseObjectEntity<List<ArrearsReasonEntity>>> arrearsReasonClassQuery();

    Observable<ResponseObjectEntity<Object>> createCall(Map<String, Object> param);

    Observable<ResponseObjectEntity<List<UnpaidAccountEntity>>> fillArrearsAccountQueryInBatch(Map<String, Object> param);
}
