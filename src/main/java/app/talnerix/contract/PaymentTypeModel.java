package app.talnerix.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseArrayEntity;
import com.galnodor.moudule_butler_task.entity.PaymentDetailTypeEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Description: Model 接口 缴费种类
 */
public interface PaymentTypeModel extends BaseModel {
    /**
     * 获取缴费种类
     *
     * @param params 请求参数
     */
    Observable<ResponseArrayEntity<List<PaymentDetailTypeEntity>>> getPaymentTypeList(Map<String, Object> params);
}
