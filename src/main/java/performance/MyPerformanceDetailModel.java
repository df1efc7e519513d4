package performance;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.staff.bean.performance.MyPerformanceMoreEntity;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 接口
 */
public interface MyPerformanceDetailModel extends BaseModel {


    /**
     * 月度绩效详情获取
     *
     * @param map 请求参数
     */
    Observable<ResponseObjectEntity<MyPerformanceMoreEntity>> getPerformanceDetailCus(Map<String, Object> map);

}
