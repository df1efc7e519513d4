/*
 * Declares the arrears reason category query and create calls, with the same signatures as in
 * ArrearsReasonClassModel. It adds a description query keyed by three string identifiers.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.entity.ArrearsReasonEntity;
import com.galnodor.payment.api.entity.QueryArrearsReasonEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ArrearsReasonModel extends BaseModel {

    /**
     * The signature is the same as in ArrearsReasonClassModel, so one class can implement both
     * interfaces with a single method.
     */
    Observable<ResponseObjectEntity<List<ArrearsReasonEntity>>> arrearsReasonClassQuery();

    Observable<ResponseObjectEntity<Object>> arrearsReasonClassCreate(Map<String,Object> param);

    /**
     * The three arguments are positional strings, so swapping custId and subjectId still
     * compiles.
     */
    Observable<ResponseObjectEntity<List<QueryArrearsReasonEntity>>> queryArrearsReasonDesc(String objectId,String custId,String subjectId);
}
