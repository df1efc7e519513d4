/*
 * Declares a memo status update keyed by an id and a status string, and a memo query that takes a
 * parameter map.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.entity.IsSuccessEntity;
import com.galnodor.payment.api.entity.MemoRecordEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MemoModel extends BaseModel {
    /**
     * Both arguments are positional Strings, so the compiler does not check their order.
     */
    Observable<ResponseObjectEntity<IsSuccessEntity>> remarkStatus(String id,String remarkStatus);
    Observable<ResponseObjectEntity<List<MemoRecordEntity>>> queryRemark(Map<String,Object> param);
}
