/*
 * Model contract that fetches vacant-house information as an RxJava Observable of a single-entity
 * response, built from a parameter map.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.TaskEmptyHouseEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface EmptyHouseModel {

    /**
     * 获取空置房屋信息
     *
     * @param params 请求参数
     */
    Observable<ResponseObjectEntity<TaskEmptyHouseEntity>> getEmptyHouseList(Map<String, Object> params);
}
