/*
 * Model contract for the seckill request, which sends a parameter map and gets back an untyped
 * wrapped response.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface SeckillModel extends BaseModel {

    //秒杀
    Observable<ResponseObjectEntity<Object>> seckill(Map<String, Object> params);
}
