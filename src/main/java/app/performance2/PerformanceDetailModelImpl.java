/*
 * Backs the performance detail model by forwarding the body map to PerformanceApi, whose response
 * is a MyPerformanceMoreEntity.
 */
package app.performance2;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.performance.MyPerformanceMoreEntity;
import com.galnodor.staff.network.api.PerformanceApi;

import io.reactivex.Observable;

import performance.MyPerformanceDetailModel;

import java.util.Map;

public class PerformanceDetailModelImpl implements MyPerformanceDetailModel {
    @Override
    public Observable<ResponseObjectEntity<MyPerformanceMoreEntity>> getPerformanceDetailCus(Map<String, Object> body) {
        // getPerformanceDetailCus maps onto the API's getMyPerformanceMore; the body map goes
        // through unchanged and nothing is added to it.
        return NetService.getInstance().getApi(PerformanceApi.class)
                .getMyPerformanceMore(body);
    }
}
