package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 转单接口
 */
public interface TransferOrderModel extends BaseModel {
    /**
     * 转单
     *
     * @param params Map<String, Object>
     * @return Observable<ResponseObjectEntity<Object>>
     */
    Observable<ResponseObjectEntity<Object>> transferOrderConfirm(Map<String, Object> params);
}
