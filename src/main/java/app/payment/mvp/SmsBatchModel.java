/*
 * Model for batch SMS with two requests, one loading a call list and one running a batch check.
 * Both take a parameter map and emit an object-wrapped DatasEntity.
 */
package app.payment.mvp;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.payment.DatasEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface SmsBatchModel extends BaseModel {
    Observable<ResponseObjectEntity<DatasEntity>> getPaymentSmsBatchCallList(Map<String, Object> option);

    Observable<ResponseObjectEntity<DatasEntity>> butlerSmsBatchCheck(Map<String, Object> option);
}
