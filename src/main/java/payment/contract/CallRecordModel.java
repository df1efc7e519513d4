/*
 * Declares a single query for collection call records. It takes a parameter map and emits a
 * wrapped list of CallRecordEntity.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.entity.CallRecordEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CallRecordModel extends BaseModel {
    Observable<ResponseObjectEntity<List<CallRecordEntity>>> queryCall(Map<String, Object> param);//查询催缴记录
}
