/*
 * Model contract with one call that submits a confirmation as a parameter map and gets back an
 * untyped wrapped response.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface WorkOrderConfirmModel extends BaseModel {

    /**
     * 提交确认结果
     *
     * @param params
     * @return
     */
    Observable<ResponseObjectEntity<Object>> workOrderConfirmation(Map<String, Object> params);
}
