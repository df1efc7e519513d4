/*
 * Loads the user's performance summary by sending the given body map to
 * PerformanceApi.getMyPerformance and returning its Observable unchanged.
 */
package app.performance2;

import com.galnodor.common.oldarch.network.NetService;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.performance.MyPerformanceEntity;
import com.galnodor.staff.network.api.PerformanceApi;

import io.reactivex.Observable;

import performance.MyPerformanceModel;

import java.util.Map;

public class MyPerformanceModelImpl implements MyPerformanceModel {
    @Override
    public Observable<ResponseObjectEntity<MyPerformanceEntity>> getMyPerformance(Map<String, Object> body) {
        // NetService supplies the API on each call; the class itself keeps no fields.
        return NetService.getInstance().getApi(PerformanceApi.class)
                .getMyPerformance(body);
    }
}
