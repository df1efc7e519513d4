package performance;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.performance.MyPerformanceEntity;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 接口
 */
public interface MyPerformanceModel extends BaseModel {


    /**
     * 月度绩效获取
     *
     * @param map 请求参数
     */
    Observable<ResponseObjectEntity<MyPerformanceEntity>> getMyPerformance(Map<String, Object> map);

}
