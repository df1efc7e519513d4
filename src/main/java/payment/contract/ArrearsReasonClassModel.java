/*
 * Declares a query for arrears reason categories that takes no arguments, and a create call that
 * takes a parameter map.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.entity.ArrearsReasonEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ArrearsReasonClassModel extends BaseModel {

    /**
     * The element type of the result list matches the request result of ArrearsReasonClassView.
     */
    Observable<ResponseObjectEntity<List<ArrearsReasonEntity>>> arrearsReasonClassQuery();

    Observable<ResponseObjectEntity<Object>> arrearsReasonClassCreate(Map<String, Object> param);//添加催缴原因类别请求
}
