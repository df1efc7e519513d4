/*
 * Declares two queries for the payment manager screen. One looks up areas by butler account and
 * returns ProjectEntity items; the other gets call indicators and aging sums from a parameter map.
 */
package payment.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.payment.api.entity.PaymentManagerEntity;
import com.galnodor.payment.api.entity.ProjectEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface PaymentManagerModel extends BaseModel {

    Observable<ResponseObjectEntity<List<ProjectEntity>>> queryAreaByButler(String butlerAccount);//物业信息

    Observable<ResponseObjectEntity<PaymentManagerEntity>> queryCallIndicatorAndAgingCallSum(Map<String, Object> param);//首页催缴指标获取
}
