/*
 * Model contract that fetches supervision information for a task as an RxJava Observable of a
 * single-entity response.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.entity.TaskSupervisionEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface SupervisionModel {

    /**
     * 获取督办信息
     *
     * @param params 请求参数
     */
    Observable<ResponseObjectEntity<TaskSupervisionEntity>> getTaskSupervision(Map<String, Object> params);
}
